/*
 * Fills the fragment's mRecipes field with the RecyclerView found in the given view and nulls it
 * again on unbind, after which the binding refuses a second unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class FavoritesCookbooksFragment_ViewBinding implements Unbinder {
  private FavoritesCookbooksFragment target;

  public FavoritesCookbooksFragment_ViewBinding(FavoritesCookbooksFragment target, View source) {
    this.target = target;

    target.mRecipes = Utils.findRequiredViewAsType(source, R.id.favorites_cookbooks, "field 'mRecipes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesCookbooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above
    // instead of running twice.
    this.target = null;

    target.mRecipes = null;
  }
}
