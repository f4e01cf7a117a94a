/*
 * Binds three RelativeLayout rows of the privacy settings screen into their fragment fields and
 * clears them on unbind. Every row is looked up as RelativeLayout, so each id must map to that
 * type or a subclass.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    target.termsOfUseItem = Utils.findRequiredViewAsType(source, R.id.settings_privacy_terms_of_use, "field 'termsOfUseItem'", RelativeLayout.class);
    target.dataProtectionItem = Utils.findRequiredViewAsType(source, R.id.settings_data_protection, "field 'dataProtectionItem'", RelativeLayout.class);
    target.privacyManagerItem = Utils.findRequiredViewAsType(source, R.id.settings_privacy_manager, "field 'privacyManagerItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target first makes unbind one-shot; the local copy is still used to clear the
    // three fields.
    this.target = null;

    target.termsOfUseItem = null;
    target.dataProtectionItem = null;
    target.privacyManagerItem = null;
  }
}
