/*
 * Exposes presentation_child_tags_element as a LinearLayout root with an image ImageView and
 * roofline and title TextViews. bind resolves them in the order image, roofline, title under the
 * root and calls the private constructor only when all three were found, so every holder carries
 * all its views. The inflate overloads create the tree and defer to bind.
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
 * Binds presentation_child_tags_element: one child tag teaser.
 */
public final class PresentationChildTagsElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView roofline;

  @NonNull
  public final TextView title;

  private PresentationChildTagsElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView roofline, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.roofline = roofline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationChildTagsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationChildTagsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.presentation_child_tags_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationChildTagsElementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.roofline;
      TextView roofline = ViewBindings.findChildViewById(rootView, id);
      if (roofline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PresentationChildTagsElementBinding((LinearLayout) rootView, image, roofline, title);
    }
    // id holds the first view that was not found; with image and roofline present but title
    // absent, the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
