/*
 * Binds product_comparison_cell_otherpartners_button, whose layout root is a TextView with no
 * children to resolve. inflate creates it and hands it to bind. bind rejects null and wraps the
 * cast root.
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
 * Binds product_comparison_cell_otherpartners_button: the button that opens a partner.
 */
public final class ProductComparisonCellOtherpartnersButtonBinding implements ViewBinding {
  /**
   * The button itself. Callers configure it through getRoot, since there is no separate field.
   */
  @NonNull
  private final TextView rootView;

  private ProductComparisonCellOtherpartnersButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductComparisonCellOtherpartnersButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductComparisonCellOtherpartnersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the TextView as the returned root. If attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.product_comparison_cell_otherpartners_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductComparisonCellOtherpartnersButtonBinding bind(@NonNull View rootView) {
    // Needed because the cast alone lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView raises ClassCastException.
    return new ProductComparisonCellOtherpartnersButtonBinding((TextView) rootView);
  }
}
