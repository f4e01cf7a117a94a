/*
 * Binds the settings screen's rows and a version label into the fragment and clears them on
 * unbind. Eight ids resolve to RelativeLayout rows and one to a TextView, all required, so the
 * constructor throws on the first absent or mistyped view. Fields are cleared in the order they
 * were set, after the binding drops its fragment reference, which makes a second unbind throw.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.recipesPackage = Utils.findRequiredViewAsType(source, R.id.settings_rezeptpakete, "field 'recipesPackage'", RelativeLayout.class);
    target.faq = Utils.findRequiredViewAsType(source, R.id.settings_faq, "field 'faq'", RelativeLayout.class);
    // The view behind pushNotificationsSwitch is type-checked as RelativeLayout, so the layout
    // row, not a switch widget, must carry this id.
    target.pushNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_mitteilungen, "field 'pushNotificationsSwitch'", RelativeLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.settings_rating, "field 'rating'", RelativeLayout.class);
    target.kontaktItem = Utils.findRequiredViewAsType(source, R.id.settings_contact, "field 'kontaktItem'", RelativeLayout.class);
    target.shareUrlToPlayStoreItem = Utils.findRequiredViewAsType(source, R.id.settings_share, "field 'shareUrlToPlayStoreItem'", RelativeLayout.class);
    target.impressumItem = Utils.findRequiredViewAsType(source, R.id.settings_imprint, "field 'impressumItem'", RelativeLayout.class);
    target.termOfUseProtectionItem = Utils.findRequiredViewAsType(source, R.id.settings_term_of_use_protection, "field 'termOfUseProtectionItem'", RelativeLayout.class);
    // The only non-row view here; it must be a TextView or a subclass.
    target.versionAndBuildNumber = Utils.findRequiredViewAsType(source, R.id.settings_version_and_build_number, "field 'versionAndBuildNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipesPackage = null;
    target.faq = null;
    target.pushNotificationsSwitch = null;
    target.rating = null;
    target.kontaktItem = null;
    target.shareUrlToPlayStoreItem = null;
    target.impressumItem = null;
    target.termOfUseProtectionItem = null;
    target.versionAndBuildNumber = null;
  }
}
