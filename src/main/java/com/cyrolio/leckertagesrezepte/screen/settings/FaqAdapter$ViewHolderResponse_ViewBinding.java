/*
 * Binds the response-text TextView of a FAQ row to a ViewHolderResponse; unbind nulls the field
 * and the stored holder.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class FaqAdapter$ViewHolderResponse_ViewBinding implements Unbinder {
  private FaqAdapter.ViewHolderResponse target;

  public FaqAdapter$ViewHolderResponse_ViewBinding(FaqAdapter.ViewHolderResponse target,
      View source) {
    this.target = target;

    target.mResponseText = Utils.findRequiredViewAsType(source, R.id.faq_response_text, "field 'mResponseText'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqAdapter.ViewHolderResponse target = this.target;
    // A null target means unbind already ran for this binding, so calling it again is rejected
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResponseText = null;
  }
}
