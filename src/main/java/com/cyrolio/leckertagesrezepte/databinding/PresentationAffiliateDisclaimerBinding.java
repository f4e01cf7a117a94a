/*
 * Exposes the presentation_affiliate_disclaimer layout as its LinearLayout root plus header and
 * text TextViews. inflate produces the view tree and relies on bind, which resolves header and
 * then text under the root and constructs the holder only when both resolve. A missing view ends
 * the lookup at once with a NullPointerException naming its resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_affiliate_disclaimer: a header that unfolds the disclaimer text.
 */
public final class PresentationAffiliateDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView text;

  private PresentationAffiliateDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationAffiliateDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationAffiliateDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_affiliate_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationAffiliateDisclaimerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reusing id for the second lookup means a missing text, with header present, is the one
      // reported.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PresentationAffiliateDisclaimerBinding((LinearLayout) rootView, header, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
