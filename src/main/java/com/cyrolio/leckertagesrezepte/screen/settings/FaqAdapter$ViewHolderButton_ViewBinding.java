/*
 * Looks up the TextView with the FAQ button id in a row view and assigns it to a ViewHolderButton;
 * unbind nulls that field and drops the holder reference.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class FaqAdapter$ViewHolderButton_ViewBinding implements Unbinder {
  private FaqAdapter.ViewHolderButton target;

  public FaqAdapter$ViewHolderButton_ViewBinding(FaqAdapter.ViewHolderButton target, View source) {
    this.target = target;

    // Throws if the row has no such view or if it is not a TextView.
    target.mButtonPointText = Utils.findRequiredViewAsType(source, R.id.faq_button, "field 'mButtonPointText'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqAdapter.ViewHolderButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonPointText = null;
  }
}
