package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Looks up the five row views by id when the holder is created. A missing view, or a view that is
 * not the expected type, throws right away.
 */
public class RecipeIngredientsAdapter$ViewHolderIngredient_ViewBinding implements Unbinder {
  private RecipeIngredientsAdapter.ViewHolderIngredient target;

  public RecipeIngredientsAdapter$ViewHolderIngredient_ViewBinding(
      RecipeIngredientsAdapter.ViewHolderIngredient target, View source) {
    this.target = target;

    target.mIngredientLayout = Utils.findRequiredViewAsType(source, R.id.recipe_ingredient_layout, "field 'mIngredientLayout'", LinearLayout.class);
    target.mIngredientQuantity = Utils.findRequiredViewAsType(source, R.id.recipe_ingredient_quantity, "field 'mIngredientQuantity'", TextView.class);
    target.mIngredientUnit = Utils.findRequiredViewAsType(source, R.id.recipe_ingredient_unit, "field 'mIngredientUnit'", TextView.class);
    target.mIngredientName = Utils.findRequiredViewAsType(source, R.id.recipe_ingredient_name, "field 'mIngredientName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.recipe_ingredient_checkbox, "field 'mImage'", ImageView.class);
  }

  /**
   * Nulls all five view fields and forgets the target. Calling it a second time throws
   * IllegalStateException because the bindings are already cleared.
   */
  @Override
  public void unbind() {
    RecipeIngredientsAdapter.ViewHolderIngredient target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIngredientLayout = null;
    target.mIngredientQuantity = null;
    target.mIngredientUnit = null;
    target.mIngredientName = null;
    target.mImage = null;
  }
}
