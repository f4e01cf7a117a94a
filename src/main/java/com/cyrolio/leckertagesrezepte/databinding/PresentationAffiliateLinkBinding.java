/*
 * Wraps the presentation_affiliate_link layout: a LinearLayout root holding a title TextView, a
 * badge ImageView and a button TextView. bind checks the three in the order title, badge, button
 * and builds the holder with all of them, so any instance has every view set; the inflate
 * overloads only create the tree and pass it on.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_affiliate_link: title, affiliate badge and button of an affiliate link.
 */
public final class PresentationAffiliateLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as a TextView, not a Button, so callers get TextView's API for it.
   */
  @NonNull
  public final TextView button;

  private PresentationAffiliateLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView badge, @NonNull TextView button) {
    this.rootView = rootView;
    this.title = title;
    this.badge = badge;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationAffiliateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationAffiliateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent serves layout params only and
    // addView attaches afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.presentation_affiliate_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationAffiliateLinkBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new PresentationAffiliateLinkBinding((LinearLayout) rootView, title, badge, button);
    }
    // Reached only via break; id holds the first of title, badge, button that was not found, e.g.
    // badge when title exists but badge does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
