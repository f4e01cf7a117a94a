/*
 * Binds a ContactFragment's email text and send button to views found by id in the given root
 * view, and clears those fields again on unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw; the quoted field name is
    // used in that error message.
    target.mSendEmailText = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'mSendEmailText'", TextView.class);
    target.mSendEmailBtn = Utils.findRequiredViewAsType(source, R.id.contact_send_email_btn, "field 'mSendEmailBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendEmailText = null;
    target.mSendEmailBtn = null;
  }
}
