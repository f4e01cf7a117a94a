/*
 * Binds the fragment_filter layout: two checkboxes, a sort RadioGroup with four RadioButtons, and
 * two titles, under a ConstraintLayout root. inflate produces the view tree from the layout
 * resource and passes it to bind, which resolves the nine views in a fixed order. bind either
 * returns a holder with all of them or throws, naming the first ID it could not find. The class
 * shares the radio IDs and sort title with FragmentCookbookFilterBinding but is a separate type
 * over its own layout.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFilterVegan;

  @NonNull
  public final CheckBox checkboxFilterVegetarian;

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
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * Takes nine views plus the root; only bind calls this, so the argument order must match the
   * lookup results passed there.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFilterVegan, @NonNull CheckBox checkboxFilterVegetarian,
      @NonNull RadioButton radioButtonAz, @NonNull RadioButton radioButtonNewFirst,
      @NonNull RadioButton radioButtonOldFirst, @NonNull RadioButton radioButtonZa,
      @NonNull RadioGroup radioGroupSort, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.checkboxFilterVegan = checkboxFilterVegan;
    this.checkboxFilterVegetarian = checkboxFilterVegetarian;
    this.radioButtonAz = radioButtonAz;
    this.radioButtonNewFirst = radioButtonNewFirst;
    this.radioButtonOldFirst = radioButtonOldFirst;
    this.radioButtonZa = radioButtonZa;
    this.radioGroupSort = radioGroupSort;
    this.tvFilterTitle = tvFilterTitle;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent: no LayoutParams from a container and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return parent instead of the inflated root, so the root
    // is kept and added by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checkboxes are searched before the radio views and titles, so a layout lacking both
      // checkbox_filter_vegan and tv_filter_title reports only the vegan checkbox.
      id = R.id.checkbox_filter_vegan;
      CheckBox checkboxFilterVegan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFilterVegan == null) {
        break missingId;
      }

      id = R.id.checkbox_filter_vegetarian;
      CheckBox checkboxFilterVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFilterVegetarian == null) {
        break missingId;
      }

      id = R.id.radio_button_az;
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
      // radioGroupSort is found from rootView like the buttons, so bind does not require the
      // buttons to sit inside the group.
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      // The cast runs after all nine lookups succeed; a root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentFilterBinding((ConstraintLayout) rootView, checkboxFilterVegan,
          checkboxFilterVegetarian, radioButtonAz, radioButtonNewFirst, radioButtonOldFirst,
          radioButtonZa, radioGroupSort, tvFilterTitle, tvSortTitle);
    }
    // Reached only via break, with id set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
