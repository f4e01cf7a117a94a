/*
 * Wraps the privacy layout: a LinearLayout root with a toolbar, three buttons and three separator
 * views, all exposed as typed final fields. The inflate overloads inflate
 * R.layout.fragment_privacy and pass the tree to bind. bind looks up the seven children in a fixed
 * order and builds the binding only if each one is present. The local id always holds the ID
 * currently being checked, so the first absent view ends the search.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final Button btnDataProtection;

  @NonNull
  public final Button btnPrivacyManager;

  @NonNull
  public final Button btnTermsOfUse;

  /**
   * The separators are typed only as View, so any widget carrying these IDs satisfies bind without
   * a cast failure.
   */
  @NonNull
  public final View separatorDataProtection;

  @NonNull
  public final View separatorPrivacyManager;

  @NonNull
  public final View separatorSettingsTermsOfUse;

  private FragmentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull Button btnDataProtection,
      @NonNull Button btnPrivacyManager, @NonNull Button btnTermsOfUse,
      @NonNull View separatorDataProtection, @NonNull View separatorPrivacyManager,
      @NonNull View separatorSettingsTermsOfUse) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.btnDataProtection = btnDataProtection;
    this.btnPrivacyManager = btnPrivacyManager;
    this.btnTermsOfUse = btnTermsOfUse;
    this.separatorDataProtection = separatorDataProtection;
    this.separatorPrivacyManager = separatorPrivacyManager;
    this.separatorSettingsTermsOfUse = separatorSettingsTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the parent, if any, only provides layout
   * parameters. Passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if the toolbar and the data-protection button exist but btn_privacy_manager does
    // not, the break leaves id on that value and the message ends in ":id/btn_privacy_manager".
    // The button and separators after it are never looked up.
    missingId: {
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.btn_data_protection;
      Button btnDataProtection = rootView.findViewById(id);
      if (btnDataProtection == null) {
        break missingId;
      }

      id = R.id.btn_privacy_manager;
      Button btnPrivacyManager = rootView.findViewById(id);
      if (btnPrivacyManager == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_use;
      Button btnTermsOfUse = rootView.findViewById(id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.separator_data_protection;
      View separatorDataProtection = rootView.findViewById(id);
      if (separatorDataProtection == null) {
        break missingId;
      }

      id = R.id.separator_privacy_manager;
      View separatorPrivacyManager = rootView.findViewById(id);
      if (separatorPrivacyManager == null) {
        break missingId;
      }

      id = R.id.separator_settings_terms_of_use;
      View separatorSettingsTermsOfUse = rootView.findViewById(id);
      if (separatorSettingsTermsOfUse == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentPrivacyBinding((LinearLayout) rootView, baseFragmentToolbar,
          btnDataProtection, btnPrivacyManager, btnTermsOfUse, separatorDataProtection,
          separatorPrivacyManager, separatorSettingsTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
