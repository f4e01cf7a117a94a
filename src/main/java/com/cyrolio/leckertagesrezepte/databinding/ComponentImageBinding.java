/*
 * Wraps a component_image tree: the image, an info overlay, an affiliate overlay with its badge,
 * title and button, and a credit line. inflate builds the tree unattached and passes it to bind,
 * which searches for the seven ids in a fixed order and throws at the first one not found, naming
 * it. The affiliate views are required like the rest, so a tree that lacks any of them cannot be
 * bound.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds component_image: the image with its optional info and affiliate overlays, and the credit line.
 */
public final class ComponentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoButtonOverlay;

  /**
   * Found as a view of its own; the badge, title and button are also looked up from the root, not
   * from inside this view.
   */
  @NonNull
  public final LinearLayout affiliateOverlay;

  @NonNull
  public final ImageView affiliateBadge;

  @NonNull
  public final TextView affiliateTitle;

  @NonNull
  public final Button affiliateButton;

  @NonNull
  public final TextView credit;

  private ComponentImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView infoButtonOverlay, @NonNull LinearLayout affiliateOverlay, @NonNull ImageView affiliateBadge, @NonNull TextView affiliateTitle, @NonNull Button affiliateButton, @NonNull TextView credit) {
    this.rootView = rootView;
    this.image = image;
    this.infoButtonOverlay = infoButtonOverlay;
    this.affiliateOverlay = affiliateOverlay;
    this.affiliateBadge = affiliateBadge;
    this.affiliateTitle = affiliateTitle;
    this.affiliateButton = affiliateButton;
    this.credit = credit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate is this with a null parent and no attaching; passing attachToParent
    // true also needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.component_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // All seven lookups share id, so after a break it holds the last id tried. Example: if image
    // and info_button_overlay exist but affiliate_overlay does not, the block stops at the third
    // lookup and the message names affiliate_overlay.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_button_overlay;
      TextView infoButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonOverlay == null) {
        break missingId;
      }

      id = R.id.affiliate_overlay;
      LinearLayout affiliateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (affiliateOverlay == null) {
        break missingId;
      }

      id = R.id.affiliate_badge;
      ImageView affiliateBadge = ViewBindings.findChildViewById(rootView, id);
      if (affiliateBadge == null) {
        break missingId;
      }

      id = R.id.affiliate_title;
      TextView affiliateTitle = ViewBindings.findChildViewById(rootView, id);
      if (affiliateTitle == null) {
        break missingId;
      }

      id = R.id.affiliate_button;
      Button affiliateButton = ViewBindings.findChildViewById(rootView, id);
      if (affiliateButton == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // The root cast comes last, after all seven views were found, so a root of another type
      // throws ClassCastException here.
      return new ComponentImageBinding((LinearLayout) rootView, image, infoButtonOverlay, affiliateOverlay, affiliateBadge, affiliateTitle, affiliateButton, credit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
