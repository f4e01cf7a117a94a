/*
 * Holds typed references to the views of the presentation_ingredient_row layout: an ImageView and
 * a TextView under a LinearLayout root. inflate creates the views from
 * R.layout.presentation_ingredient_row and passes the root to bind. bind finds both views, the
 * ImageView first, and constructs the instance through the private constructor. If either view is
 * missing, it throws and names the first one absent.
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
 * Binds presentation_ingredient_row: the selection mark and the ingredient text.
 */
public final class PresentationIngredientRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView under R.id.selected.
   */
  @NonNull
  public final ImageView selected;

  /**
   * TextView under R.id.name.
   */
  @NonNull
  public final TextView name;

  private PresentationIngredientRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView selected, @NonNull TextView name) {
    this.rootView = rootView;
    this.selected = selected;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is deferred to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_ingredient_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationIngredientRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // selected is checked before name, so when both are missing the exception names selected.
    missingId: {
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new PresentationIngredientRowBinding((LinearLayout) rootView, selected, name);
    }
    // Only a failed lookup gets here. The message carries the resource name of id, for example
    // com.cyrolio.leckertagesrezepte:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
