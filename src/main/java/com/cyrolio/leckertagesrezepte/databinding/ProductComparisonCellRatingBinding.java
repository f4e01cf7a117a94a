/*
 * Binds product_comparison_cell_rating: a LinearLayout root with a RatingBar and a TextView, both
 * required. The inflate overloads inflate the layout and pass its root to bind. bind looks up bar
 * first and then text, and builds the binding only when both exist. Callers then set the rating
 * and its text through the two fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds product_comparison_cell_rating: the star bar and its text.
 */
public final class ProductComparisonCellRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first. If it is missing, bind throws without searching for text.
   */
  @NonNull
  public final RatingBar bar;

  @NonNull
  public final TextView text;

  private ProductComparisonCellRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar bar, @NonNull TextView text) {
    this.rootView = rootView;
    this.bar = bar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductComparisonCellRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductComparisonCellRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.product_comparison_cell_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductComparisonCellRatingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // The lookup order decides which id is reported. If both views are missing, id is R.id.bar
    // when the break fires, so the message names bar, not text.
    missingId: {
      id = R.id.bar;
      RatingBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires a LinearLayout root.
      return new ProductComparisonCellRatingBinding((LinearLayout) rootView, bar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
