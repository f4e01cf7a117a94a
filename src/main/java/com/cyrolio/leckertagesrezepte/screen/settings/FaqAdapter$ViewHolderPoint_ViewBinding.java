/*
 * Assigns the point-text TextView of a FAQ row to a ViewHolderPoint, and releases it on unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class FaqAdapter$ViewHolderPoint_ViewBinding implements Unbinder {
  private FaqAdapter.ViewHolderPoint target;

  public FaqAdapter$ViewHolderPoint_ViewBinding(FaqAdapter.ViewHolderPoint target, View source) {
    this.target = target;

    target.mPointText = Utils.findRequiredViewAsType(source, R.id.faq_point_text, "field 'mPointText'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqAdapter.ViewHolderPoint target = this.target;
    // Because target is cleared before the field, a repeated unbind throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointText = null;
  }
}
