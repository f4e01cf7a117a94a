/*
 * Binds product_comparison_cell_button, a layout whose root is itself a TextView, so the binding
 * holds only that view and looks up no children. inflate creates the view and passes it to bind,
 * which rejects null and casts it.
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
 * Binds product_comparison_cell_button: the offer button cell.
 */
public final class ProductComparisonCellButtonBinding implements ViewBinding {
  /**
   * The whole cell. Callers set its text and click handling through getRoot.
   */
  @NonNull
  private final TextView rootView;

  private ProductComparisonCellButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductComparisonCellButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductComparisonCellButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the TextView root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.product_comparison_cell_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductComparisonCellButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding from being built around no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView. Anything else raises ClassCastException here.
    return new ProductComparisonCellButtonBinding((TextView) rootView);
  }
}
