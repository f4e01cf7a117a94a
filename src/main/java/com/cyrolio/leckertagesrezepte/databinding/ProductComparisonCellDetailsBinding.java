/*
 * Binds product_comparison_cell_details, a layout that consists of a single TextView root, so bind
 * needs no child lookups. Both inflate overloads end in bind, which rejects a null view and casts
 * the root to TextView.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds product_comparison_cell_details: the details link cell.
 */
public final class ProductComparisonCellDetailsBinding implements ViewBinding {
  /**
   * Both the root and the only view of the cell, returned unchanged by getRoot.
   */
  @NonNull
  private final TextView rootView;

  private ProductComparisonCellDetailsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductComparisonCellDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductComparisonCellDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the TextView itself, not the parent, because attach is false. Manual
    // attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_comparison_cell_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductComparisonCellDetailsBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and produce an unusable binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails here with ClassCastException.
    return new ProductComparisonCellDetailsBinding((TextView) rootView);
  }
}
