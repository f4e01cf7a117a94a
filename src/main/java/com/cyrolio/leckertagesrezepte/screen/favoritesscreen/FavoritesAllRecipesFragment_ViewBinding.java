/*
 * Copies one RecyclerView from an inflated view into its fragment's field and, on unbind, clears
 * that field and the fragment reference, so each binding instance can be unbound only once.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class FavoritesAllRecipesFragment_ViewBinding implements Unbinder {
  private FavoritesAllRecipesFragment target;

  public FavoritesAllRecipesFragment_ViewBinding(FavoritesAllRecipesFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a RecyclerView; the
    // quoted field name appears in that message.
    target.recipes = Utils.findRequiredViewAsType(source, R.id.favorite_all_list, "field 'recipes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesAllRecipesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipes = null;
  }
}
