/*
 * Holds presentation_content_box as a FrameLayout root with a container and a header LinearLayout
 * plus image, title and text views. inflate builds the tree and defers to bind, which searches the
 * five views in a fixed order and constructs the holder only when every one was found. The first
 * missing view stops the search and its resource name goes into a NullPointerException, so later
 * views are not checked.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_content_box: the box with its optional header (image, title) and text.
 */
public final class PresentationContentBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * bind requires this header along with its image and title, so a layout without them cannot be
   * bound.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  private PresentationContentBoxBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout header, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.image = image;
    this.title = title;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationContentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationContentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches when asked and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.presentation_content_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationContentBoxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last; if container, header, image and title were all found but text is missing,
      // the message names text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new PresentationContentBoxBinding((FrameLayout) rootView, container, header, image, title, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
