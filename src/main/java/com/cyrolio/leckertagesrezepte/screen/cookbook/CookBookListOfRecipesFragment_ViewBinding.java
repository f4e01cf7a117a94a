/*
 * Binds the recipe list recycler and an ad view of CookBookListOfRecipesFragment under a given
 * root, and nulls both in unbind. Both lookups are required, so the constructor throws if either
 * id is missing or its view has a different type.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public class CookBookListOfRecipesFragment_ViewBinding implements Unbinder {
  private CookBookListOfRecipesFragment target;

  public CookBookListOfRecipesFragment_ViewBinding(CookBookListOfRecipesFragment target, View source) {
    this.target = target;

    // Any RecyclerView subclass declared at this id also passes the cast.
    target.mListOfRecipesRecycler = Utils.findRequiredViewAsType(source, R.id.cookbook_list_show_recipes_recycler, "field 'mListOfRecipesRecycler'", RecyclerView.class);
    // The ad view is required; the layout must hold it as a MelsalixAdView or binding throws.
    target.mUpperAd = Utils.findRequiredViewAsType(source, R.id.cookbook_list_ad_below_toolbar, "field 'mUpperAd'", MelsalixAdView.class);
  }

  @Override
  public void unbind() {
    CookBookListOfRecipesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a repeated unbind throw instead of
    // silently succeeding.
    this.target = null;

    target.mListOfRecipesRecycler = null;
    target.mUpperAd = null;
  }
}
