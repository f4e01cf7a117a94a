/*
 * Binds the shopping list sort order layout, a ConstraintLayout root with a title text, a radio
 * group and two radio buttons, to typed fields. Inflation ends in bind, which resolves the four
 * children in order. It throws a NullPointerException carrying the resource name of the first
 * child it cannot find.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentShoppingListSortOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both radio buttons are found by id anywhere below the root, independently of radioGroupSort.
   * The binding does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonAz;

  @NonNull
  public final RadioButton radioButtonZa;

  /**
   * This class only stores the group and sets no checked state, so which button is checked comes
   * from the layout or the caller.
   */
  @NonNull
  public final RadioGroup radioGroupSort;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * The two RadioButton parameters sit side by side. Swapping radioButtonAz and radioButtonZa in a
   * call would still compile and would bind them the wrong way round.
   */
  private FragmentShoppingListSortOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonAz, @NonNull RadioButton radioButtonZa,
      @NonNull RadioGroup radioGroupSort, @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.radioButtonAz = radioButtonAz;
    this.radioButtonZa = radioButtonZa;
    this.radioGroupSort = radioGroupSort;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListSortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_list_sort_order, parent, false);
    // With attachToParent true and a null parent, this fails at addView, because the parent is
    // only dereferenced in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListSortOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run az, za, group, title. This order decides which id the error names when more
      // than one view is missing.
      id = R.id.radio_button_az;
      RadioButton radioButtonAz = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAz == null) {
        break missingId;
      }

      id = R.id.radio_button_za;
      RadioButton radioButtonZa = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonZa == null) {
        break missingId;
      }

      id = R.id.radio_group_sort;
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, but only after
      // all four children have been found.
      return new FragmentShoppingListSortOrderBinding((ConstraintLayout) rootView, radioButtonAz,
          radioButtonZa, radioGroupSort, tvSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
