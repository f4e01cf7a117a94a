/*
 * Binds the fragment_detail_article_btns_sharing layout, a LinearLayout of five share buttons.
 * inflate builds the tree and passes it to bind, which looks the buttons up in declaration order.
 * It then takes the root as containerBtnsSharing and builds the binding through the private
 * constructor.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentDetailArticleBtnsSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareEmail;

  @NonNull
  public final Button btnShareFacebook;

  @NonNull
  public final Button btnSharePinterest;

  @NonNull
  public final Button btnShareSms;

  @NonNull
  public final Button btnShareWhatsapp;

  /**
   * The root itself under a second name, equal to getRoot(); it is never found through
   * findViewById.
   */
  @NonNull
  public final LinearLayout containerBtnsSharing;

  private FragmentDetailArticleBtnsSharingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareEmail, @NonNull Button btnShareFacebook,
      @NonNull Button btnSharePinterest, @NonNull Button btnShareSms,
      @NonNull Button btnShareWhatsapp, @NonNull LinearLayout containerBtnsSharing) {
    this.rootView = rootView;
    this.btnShareEmail = btnShareEmail;
    this.btnShareFacebook = btnShareFacebook;
    this.btnSharePinterest = btnSharePinterest;
    this.btnShareSms = btnShareSms;
    this.btnShareWhatsapp = btnShareWhatsapp;
    this.containerBtnsSharing = containerBtnsSharing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailArticleBtnsSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailArticleBtnsSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_article_btns_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailArticleBtnsSharingBinding bind(@NonNull View rootView) {

    // id changes before each lookup, so a missing btn_share_sms with the three earlier buttons
    // present leaves id at R.id.btn_share_sms and the message names it; later buttons are never
    // checked.
    int id;
    missingId: {
      id = R.id.btn_share_email;
      Button btnShareEmail = rootView.findViewById(id);
      if (btnShareEmail == null) {
        break missingId;
      }

      id = R.id.btn_share_facebook;
      Button btnShareFacebook = rootView.findViewById(id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.btn_share_pinterest;
      Button btnSharePinterest = rootView.findViewById(id);
      if (btnSharePinterest == null) {
        break missingId;
      }

      id = R.id.btn_share_sms;
      Button btnShareSms = rootView.findViewById(id);
      if (btnShareSms == null) {
        break missingId;
      }

      id = R.id.btn_share_whatsapp;
      Button btnShareWhatsapp = rootView.findViewById(id);
      if (btnShareWhatsapp == null) {
        break missingId;
      }

      // The cast runs only after all five buttons were found, so a root of another type throws
      // ClassCastException there, after the lookups, rather than the missing-view
      // NullPointerException.
      LinearLayout containerBtnsSharing = (LinearLayout) rootView;

      return new FragmentDetailArticleBtnsSharingBinding((LinearLayout) rootView, btnShareEmail,
          btnShareFacebook, btnSharePinterest, btnShareSms, btnShareWhatsapp, containerBtnsSharing);
    }
    // getResourceName turns the int id into a package:type/entry name, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
