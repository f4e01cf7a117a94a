/*
 * Binds and releases RecipePackageFragment's list view. The constructor finds
 * recipe_package_recipes_list in the root view and stores it as a RecyclerView, and unbind clears
 * it again.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class RecipePackageFragment_ViewBinding implements Unbinder {
  private RecipePackageFragment target;

  @UiThread
  public RecipePackageFragment_ViewBinding(RecipePackageFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a RecyclerView, naming the field in the
    // message.
    target.mPackageRecipes = Utils.findRequiredViewAsType(source, R.id.recipe_package_recipes_list, "field 'mPackageRecipes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipePackageFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageRecipes = null;
  }
}
