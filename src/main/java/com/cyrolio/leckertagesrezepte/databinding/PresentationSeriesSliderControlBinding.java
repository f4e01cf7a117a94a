/*
 * Binds the presentation_series_slider_control layout, a ConstraintLayout root with two
 * ImageViews, next and previous, and two TextViews, series and text. inflate inflates the layout
 * and hands the root to bind. bind looks up the four children by id in that order and returns the
 * holder only if all are present; otherwise it throws with the name of the first missing id.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class PresentationSeriesSliderControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final TextView series;

  @NonNull
  public final TextView text;

  private PresentationSeriesSliderControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull TextView series,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.series = series;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSeriesSliderControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSeriesSliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.presentation_series_slider_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSeriesSliderControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if previous is missing, id is R.id.previous at
    // the throw, and series and text are never searched.
    missingId: {
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a ConstraintLayout throws
      // ClassCastException only when all four children exist.
      return new PresentationSeriesSliderControlBinding((ConstraintLayout) rootView, next, previous,
          series, text);
    }
    // Reached only by a break; getResourceName turns the int id into its qualified
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
