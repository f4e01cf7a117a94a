/*
 * Binds the six views of a search-result row to the fields of its ViewHolderFeedItem and clears
 * them again. The constructor looks up each view by resource id inside the inflated row and checks
 * its type, so a missing id or a view of another class fails at bind time rather than on first
 * use. unbind may be called only once: it first drops its own target reference and then nulls
 * every field, and a second call throws IllegalStateException.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public class RecipesSearchResultAdapter$ViewHolderFeedItem_ViewBinding implements Unbinder {
  private RecipesSearchResultAdapter.ViewHolderFeedItem target;

  public RecipesSearchResultAdapter$ViewHolderFeedItem_ViewBinding(
      RecipesSearchResultAdapter.ViewHolderFeedItem target, View source) {
    this.target = target;

    target.mFeedRecipe = Utils.findRequiredViewAsType(source, R.id.feed_recipe, "field 'mFeedRecipe'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'mTitle'", TextView.class);
    target.mDishType = Utils.findRequiredViewAsType(source, R.id.recipe_dish_type, "field 'mDishType'", TextView.class);
    target.mFavoriteToggle = Utils.findRequiredViewAsType(source, R.id.feed_recipe_favorite, "field 'mFavoriteToggle'", ImageView.class);
    // The ad container is bound as the ad view class itself, because the adapter hands it to the
    // ad helper and calls removeAllViews on it.
    target.mAdFrameLayout = Utils.findRequiredViewAsType(source, R.id.recipe_ad_frame_layout, "field 'mAdFrameLayout'", MelsalixAdView.class);
  }

  @Override
  public void unbind() {
    RecipesSearchResultAdapter.ViewHolderFeedItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedRecipe = null;
    target.mImage = null;
    target.mTitle = null;
    target.mDishType = null;
    target.mFavoriteToggle = null;
    target.mAdFrameLayout = null;
  }
}
