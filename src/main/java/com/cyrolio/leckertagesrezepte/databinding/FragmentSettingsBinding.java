/*
 * Holds typed references to every view of the fragment_settings layout, so callers need not look
 * each one up by hand. An instance comes from inflate, which inflates the layout and hands its
 * root to bind, or from calling bind directly on a view tree that is already inflated. bind
 * resolves each child by id and builds the object only when every one of them is present. The root
 * must be a ScrollView, and all fields are final, so the references never change after
 * construction. An absent view ends construction with a NullPointerException that names its
 * resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot, whose return type is narrowed
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnImprint;

  @NonNull
  public final Button btnNotifications;

  @NonNull
  public final Button btnRating;

  @NonNull
  public final Button btnRecipePackages;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnTermsOfUseAndPrivacy;

  /**
   * The separators are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View separatorSettingsContact;

  @NonNull
  public final View separatorSettingsFaq;

  @NonNull
  public final View separatorSettingsImprint;

  @NonNull
  public final View separatorSettingsNotifications;

  @NonNull
  public final View separatorSettingsRating;

  @NonNull
  public final View separatorSettingsRecipePackages;

  @NonNull
  public final View separatorSettingsShare;

  @NonNull
  public final View separatorSettingsTermsOfUseAndPrivacy;

  @NonNull
  public final View separatorSettingsTitle;

  @NonNull
  public final TextView settingsHeader;

  @NonNull
  public final TextView tvVersionAndBuildNumber;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnContact,
      @NonNull Button btnFaq, @NonNull Button btnImprint, @NonNull Button btnNotifications,
      @NonNull Button btnRating, @NonNull Button btnRecipePackages, @NonNull Button btnShare,
      @NonNull Button btnTermsOfUseAndPrivacy, @NonNull View separatorSettingsContact,
      @NonNull View separatorSettingsFaq, @NonNull View separatorSettingsImprint,
      @NonNull View separatorSettingsNotifications, @NonNull View separatorSettingsRating,
      @NonNull View separatorSettingsRecipePackages, @NonNull View separatorSettingsShare,
      @NonNull View separatorSettingsTermsOfUseAndPrivacy, @NonNull View separatorSettingsTitle,
      @NonNull TextView settingsHeader, @NonNull TextView tvVersionAndBuildNumber) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnFaq = btnFaq;
    this.btnImprint = btnImprint;
    this.btnNotifications = btnNotifications;
    this.btnRating = btnRating;
    this.btnRecipePackages = btnRecipePackages;
    this.btnShare = btnShare;
    this.btnTermsOfUseAndPrivacy = btnTermsOfUseAndPrivacy;
    this.separatorSettingsContact = separatorSettingsContact;
    this.separatorSettingsFaq = separatorSettingsFaq;
    this.separatorSettingsImprint = separatorSettingsImprint;
    this.separatorSettingsNotifications = separatorSettingsNotifications;
    this.separatorSettingsRating = separatorSettingsRating;
    this.separatorSettingsRecipePackages = separatorSettingsRecipePackages;
    this.separatorSettingsShare = separatorSettingsShare;
    this.separatorSettingsTermsOfUseAndPrivacy = separatorSettingsTermsOfUseAndPrivacy;
    this.separatorSettingsTitle = separatorSettingsTitle;
    this.settingsHeader = settingsHeader;
    this.tvVersionAndBuildNumber = tvVersionAndBuildNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type, but attach is always false here; when attaching is requested, the explicit addView
    // below does it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If attachToParent is true with a null parent, the call reaches parent.addView and throws
    // NullPointerException, so true is only valid with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so all lookups and all failure handling happen in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // The labeled block is the single exit for failures: any failed lookup breaks out to the error
    // path below, and full success returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, and if several views are absent only the first one in the
      // order is reported. For example, with btn_contact present and btn_faq absent, id ends as
      // R.id.btn_faq.
      id = R.id.btn_contact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      Button btnFaq = rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_imprint;
      Button btnImprint = rootView.findViewById(id);
      if (btnImprint == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      Button btnNotifications = rootView.findViewById(id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_rating;
      Button btnRating = rootView.findViewById(id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.btn_recipe_packages;
      Button btnRecipePackages = rootView.findViewById(id);
      if (btnRecipePackages == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_use_and_privacy;
      Button btnTermsOfUseAndPrivacy = rootView.findViewById(id);
      if (btnTermsOfUseAndPrivacy == null) {
        break missingId;
      }

      // The separators are looked up as View, so any view class carrying these ids in the layout
      // passes the check.
      id = R.id.separator_settings_contact;
      View separatorSettingsContact = rootView.findViewById(id);
      if (separatorSettingsContact == null) {
        break missingId;
      }

      id = R.id.separator_settings_faq;
      View separatorSettingsFaq = rootView.findViewById(id);
      if (separatorSettingsFaq == null) {
        break missingId;
      }

      id = R.id.separator_settings_imprint;
      View separatorSettingsImprint = rootView.findViewById(id);
      if (separatorSettingsImprint == null) {
        break missingId;
      }

      id = R.id.separator_settings_notifications;
      View separatorSettingsNotifications = rootView.findViewById(id);
      if (separatorSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.separator_settings_rating;
      View separatorSettingsRating = rootView.findViewById(id);
      if (separatorSettingsRating == null) {
        break missingId;
      }

      id = R.id.separator_settings_recipe_packages;
      View separatorSettingsRecipePackages = rootView.findViewById(id);
      if (separatorSettingsRecipePackages == null) {
        break missingId;
      }

      id = R.id.separator_settings_share;
      View separatorSettingsShare = rootView.findViewById(id);
      if (separatorSettingsShare == null) {
        break missingId;
      }

      id = R.id.separator_settings_terms_of_use_and_privacy;
      View separatorSettingsTermsOfUseAndPrivacy = rootView.findViewById(id);
      if (separatorSettingsTermsOfUseAndPrivacy == null) {
        break missingId;
      }

      id = R.id.separator_settings_title;
      View separatorSettingsTitle = rootView.findViewById(id);
      if (separatorSettingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_header;
      TextView settingsHeader = rootView.findViewById(id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.tv_version_and_build_number;
      TextView tvVersionAndBuildNumber = rootView.findViewById(id);
      if (tvVersionAndBuildNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root class throws
      // ClassCastException here even when every id was found.
      return new FragmentSettingsBinding((ScrollView) rootView, btnContact, btnFaq, btnImprint,
          btnNotifications, btnRating, btnRecipePackages, btnShare, btnTermsOfUseAndPrivacy,
          separatorSettingsContact, separatorSettingsFaq, separatorSettingsImprint,
          separatorSettingsNotifications, separatorSettingsRating, separatorSettingsRecipePackages,
          separatorSettingsShare, separatorSettingsTermsOfUseAndPrivacy, separatorSettingsTitle,
          settingsHeader, tvVersionAndBuildNumber);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which keeps
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract of bind and of
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
