/*
 * Binds the filter sheet layout, a NestedScrollView root holding an apply button and a fragment
 * container, to typed fields. Both inflate methods lead into bind, which looks up the button first
 * and then the container. It returns an instance only when both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSearchFilterSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton applyFilterButton;

  /**
   * Gives access to the container view only. This class adds no fragment to it and reads nothing
   * from it.
   */
  @NonNull
  public final FragmentContainerView searchFilterSettings;

  private FragmentSearchFilterSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton applyFilterButton,
      @NonNull FragmentContainerView searchFilterSettings) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.searchFilterSettings = searchFilterSettings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching with the inflater would return the parent
    // instead of the NestedScrollView that bind expects.
    View root = inflater.inflate(R.layout.fragment_search_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.apply_filter_button;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.search_filter_settings;
      FragmentContainerView searchFilterSettings = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterSettings == null) {
        break missingId;
      }

      // Both lookups have passed by this point. If the layout root is not a NestedScrollView, the
      // cast fails with a ClassCastException.
      return new FragmentSearchFilterSheetBinding((NestedScrollView) rootView, applyFilterButton,
          searchFilterSettings);
    }
    // Reached only through break, with id still naming the lookup that returned null. If both
    // views are absent, the name ends in id/apply_filter_button, because the button is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
