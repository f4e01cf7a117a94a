/*
 * Wires the six view fields of a feed-row view holder to the child views of an inflated row, and
 * later clears them. The constructor looks up each id inside source with findRequiredViewAsType,
 * which throws if a view is missing or has another class. unbind nulls the same fields and may run
 * only once for each binding object.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public class RecipesPackageGroupAdapter$ViewHolderFeedItem_ViewBinding implements Unbinder {
  private RecipesPackageGroupAdapter.ViewHolderFeedItem target;

  public RecipesPackageGroupAdapter$ViewHolderFeedItem_ViewBinding(
      RecipesPackageGroupAdapter.ViewHolderFeedItem target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent or the view
    // has a different type.
    target.mFeedRecipe = Utils.findRequiredViewAsType(source, R.id.feed_recipe, "field 'mFeedRecipe'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'mTitle'", TextView.class);
    target.mDishType = Utils.findRequiredViewAsType(source, R.id.recipe_dish_type, "field 'mDishType'", TextView.class);
    target.mFavoriteToggle = Utils.findRequiredViewAsType(source, R.id.feed_recipe_favorite, "field 'mFavoriteToggle'", ImageView.class);
    target.mAdFrameLayout = Utils.findRequiredViewAsType(source, R.id.recipe_ad_frame_layout, "field 'mAdFrameLayout'", MelsalixAdView.class);
  }

  @Override
  public void unbind() {
    RecipesPackageGroupAdapter.ViewHolderFeedItem target = this.target;
    // A second unbind call throws, because the first one already set target to null.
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
