/*
 * Binds the fragment_cookbook_filter layout: a sort title, a RadioGroup and four sort
 * RadioButtons, all under a ConstraintLayout root. inflate creates the tree and calls bind, and
 * bind resolves every view by ID, stopping at the first missing one. The same radio IDs appear in
 * FragmentFilterBinding, which adds two checkboxes and a second title.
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

public final class FragmentCookbookFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonAz;

  @NonNull
  public final RadioButton radioButtonNewFirst;

  @NonNull
  public final RadioButton radioButtonOldFirst;

  @NonNull
  public final RadioButton radioButtonZa;

  @NonNull
  public final RadioGroup radioGroupSort;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * Private and only called from bind with views that were all found, so no field is ever null.
   */
  private FragmentCookbookFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonAz, @NonNull RadioButton radioButtonNewFirst,
      @NonNull RadioButton radioButtonOldFirst, @NonNull RadioButton radioButtonZa,
      @NonNull RadioGroup radioGroupSort, @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.radioButtonAz = radioButtonAz;
    this.radioButtonNewFirst = radioButtonNewFirst;
    this.radioButtonOldFirst = radioButtonOldFirst;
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
  public static FragmentCookbookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would make the inflater return parent instead of the inflated root;
    // passing false and then calling addView keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.fragment_cookbook_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookbookFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.radio_button_az;
      // The radio buttons are looked up directly under rootView, not through radioGroupSort, and
      // before it; so if the group and a button are both missing, the button's ID is the one
      // reported.
      RadioButton radioButtonAz = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAz == null) {
        break missingId;
      }

      id = R.id.radio_button_new_first;
      RadioButton radioButtonNewFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNewFirst == null) {
        break missingId;
      }

      id = R.id.radio_button_old_first;
      RadioButton radioButtonOldFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOldFirst == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCookbookFilterBinding((ConstraintLayout) rootView, radioButtonAz,
          radioButtonNewFirst, radioButtonOldFirst, radioButtonZa, radioGroupSort, tvSortTitle);
    }
    // id holds the ID of the first view not found, e.g. R.id.radio_group_sort when only the group
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
