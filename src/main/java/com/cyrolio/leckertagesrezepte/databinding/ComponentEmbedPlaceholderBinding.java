/*
 * Gives typed access to a component_embed_placeholder tree: image, title, text and a confirm
 * button. inflate creates the tree unattached and hands it to bind, which looks the four views up
 * in that order, stops at the first absent one and throws a NullPointerException with its resource
 * name. When all exist it casts the root to LinearLayout and stores everything in final fields.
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
 * Binds component_embed_placeholder: vendor image, title, disclaimer and the button that allows the vendor.
 */
public final class ComponentEmbedPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  /**
   * Typed as Button: the result of findChildViewById is assigned to this type in bind, so a view
   * with id confirm of another class fails there with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final Button confirm;

  private ComponentEmbedPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ImageView placeholderImage, @NonNull TextView title, @NonNull TextView text, @NonNull Button confirm) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.title = title;
    this.text = text;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmbedPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmbedPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation and only when asked, so bind receives the
    // same tree whether or not it ends up attached.
    View root = inflater.inflate(R.layout.component_embed_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmbedPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what keeps the constructor's @NonNull
      // fields true.
      return new ComponentEmbedPlaceholderBinding((LinearLayout) rootView, placeholderImage, title, text, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
