/*
 * Holds typed references to the views of the presentation_file_download layout: an ImageView, a
 * TextView and a Button under a LinearLayout root. inflate creates the views and passes the root
 * to bind. bind looks the three views up in a fixed order and constructs the instance once all are
 * found. The first one missing ends the search and is named in a NullPointerException.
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
 * Binds presentation_file_download: preview image, description and download button.
 */
public final class PresentationFileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from bind, which has checked every argument for null
   * beforehand.
   */
  private PresentationFileDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView description, @NonNull Button button) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Adding the view is done by hand, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.presentation_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationFileDownloadBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Lookup order is image, description, button, and the first view not found is the one
    // reported. For example, if both description and button are absent, the message names
    // description, because id was set to R.id.description when the break happened.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new PresentationFileDownloadBinding((LinearLayout) rootView, image, description, button);
    }
    // id still holds the failed lookup, and getResourceName gives a name like
    // com.cyrolio.leckertagesrezepte:id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
