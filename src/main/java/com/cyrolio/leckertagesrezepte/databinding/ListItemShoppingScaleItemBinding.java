/*
 * Wraps the list_item_shopping_scale_item layout in a holder that exposes the root LinearLayout
 * and its title and unit TextViews. inflate builds the view tree and hands it to bind, which looks
 * up title and then unit and constructs the holder only when both exist; otherwise it throws
 * naming the first missing id.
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

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binding for one unit suggestion of the shopping list: the formatted amount with its unit as
 * title, and a second text for the unit.
 */
public final class ListItemShoppingScaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private ListItemShoppingScaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShoppingScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShoppingScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent gives the root layout params from that
    // parent; addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_shopping_scale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShoppingScaleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Overwriting id before each lookup keeps it pointing at the view searched last, so if title
      // is present but unit is not, the message names unit.
      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new ListItemShoppingScaleItemBinding((LinearLayout) rootView, title, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
