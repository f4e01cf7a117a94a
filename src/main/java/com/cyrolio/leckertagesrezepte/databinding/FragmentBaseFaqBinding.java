/*
 * Wraps the fragment_base_faq layout, exposing its toolbar and a RecyclerView named
 * recipePackageRecipesList alongside the CoordinatorLayout root. Both inflate overloads end in
 * bind, which performs the lookups and builds the holder; callers with an existing view call bind
 * directly.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentBaseFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar baseFragmentToolbar;

  @NonNull
  public final RecyclerView recipePackageRecipesList;

  private FragmentBaseFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar baseFragmentToolbar, @NonNull RecyclerView recipePackageRecipesList) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.recipePackageRecipesList = recipePackageRecipesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only shapes LayoutParams and addView below attaches
    // the root, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are missing the exception names
      // base_fragment_toolbar.
      id = R.id.base_fragment_toolbar;
      MaterialToolbar baseFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.recipe_package_recipes_list;
      RecyclerView recipePackageRecipesList = ViewBindings.findChildViewById(rootView, id);
      if (recipePackageRecipesList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentBaseFaqBinding((CoordinatorLayout) rootView, baseFragmentToolbar,
          recipePackageRecipesList);
    }
    // Only a break reaches here; id still holds the ID that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
