/*
 * Wraps the person count control: the minus and plus ImageViews and the value and unit TextViews.
 * All four are fields, so callers can set the count and attach click handlers without their own
 * lookups. Inflation always ends in bind. bind looks the four views up in layout order and builds
 * the binding only if each one is found. Otherwise it throws an exception naming the first missing
 * id.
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
 * Binds presentation_person_count: the count with its unit and the plus and minus controls.
 */
public final class PresentationPersonCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView plusButton;

  private PresentationPersonCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusButton, @NonNull TextView valueText, @NonNull TextView unitText, @NonNull ImageView plusButton) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.valueText = valueText;
    this.unitText = unitText;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationPersonCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. With
   * false, parent is used only for layout params.
   */
  @NonNull
  public static PresentationPersonCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_person_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationPersonCountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // The lookup order is minus_button, value_text, unit_text, plus_button. A null result breaks
    // out at once, so id holds the id that failed and the remaining lookups are skipped.
    missingId: {
      id = R.id.minus_button;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // For example, if minus_button and value_text are found but unit_text is missing, id is
      // R.id.unit_text at the break. The message then names unit_text, and plus_button is never
      // looked up.
      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException.
      return new PresentationPersonCountBinding((LinearLayout) rootView, minusButton, valueText, unitText, plusButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
