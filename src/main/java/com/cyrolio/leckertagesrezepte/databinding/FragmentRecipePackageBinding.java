/*
 * Wraps the recipe-package layout, a LinearLayout root containing a toolbar and a recycler list of
 * recipes, as typed final fields. The inflate overloads inflate R.layout.fragment_recipe_package,
 * attach it only on request, and hand the tree to bind. bind resolves both children by ID before
 * building the binding.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentRecipePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final RecyclerView recipePackageRecipesList;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private FragmentRecipePackageBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull RecyclerView recipePackageRecipesList) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.recipePackageRecipesList = recipePackageRecipesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attaching happens explicitly
    // afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recipe_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipePackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The toolbar is checked before the list, so if both are absent the error names
    // base_fragment_toolbar.
    missingId: {
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.recipe_package_recipes_list;
      RecyclerView recipePackageRecipesList = rootView.findViewById(id);
      if (recipePackageRecipesList == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups, so a wrongly typed root throws
      // ClassCastException, not the missing-view exception.
      return new FragmentRecipePackageBinding((LinearLayout) rootView, baseFragmentToolbar,
          recipePackageRecipesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
