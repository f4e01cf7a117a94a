/*
 * Binds 32 view fields of DetailFragment to views under a given root and clears them in unbind.
 * Every lookup is required: the constructor throws on the first id that is missing or whose view
 * is not an instance of the requested class, and fields assigned before that point stay set.
 * Several views are requested as app or library subclasses: the instruction and nutrition
 * recyclers, two MelsalixAdView slots and a TaboolaWidget. The layout must therefore declare those
 * classes or subclasses of them. unbind clears its own target reference first and then nulls the
 * same 32 fields, so a second call throws.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.view.NutritionInfoRecyclerView;
import com.cyrolio.leckertagesrezepte.view.RecipeInstructionsRecyclerView;
import com.taboola.android.TaboolaWidget;
import com.melsalix.adIntegration.MelsalixAdView;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * source must contain every id below; each lookup searches only within it.
   */
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // Requested as NestedScrollView, so the field must be typed NestedScrollView or a supertype of
    // it.
    target.mPrintArea = Utils.findRequiredViewAsType(source, R.id.print_area, "field 'mPrintArea'", NestedScrollView.class);
    target.mDetailHeader = Utils.findRequiredViewAsType(source, R.id.detail_header, "field 'mDetailHeader'", FrameLayout.class);
    target.mRecipeTitle = Utils.findRequiredViewAsType(source, R.id.detail_recipe_title, "field 'mRecipeTitle'", TextView.class);
    target.mRecipeImage = Utils.findRequiredViewAsType(source, R.id.detail_recipe_image, "field 'mRecipeImage'", ImageView.class);
    target.mTeaser = Utils.findRequiredViewAsType(source, R.id.detail_teaser, "field 'mTeaser'", TextView.class);
    target.mPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'mPrint'", TextView.class);
    // Requested as RelativeLayout, so changing this container's class in the layout means changing
    // the field and this line together.
    target.mServingLayout = Utils.findRequiredViewAsType(source, R.id.detail_serving_layout, "field 'mServingLayout'", RelativeLayout.class);
    target.mServingNumberOfPortions = Utils.findRequiredViewAsType(source, R.id.detail_serving_number_of_portions, "field 'mServingNumberOfPortions'", TextView.class);
    // The field name and the id differ here; find this view in the layout by detail_serving_fur.
    target.mIngredientText = Utils.findRequiredViewAsType(source, R.id.detail_serving_fur, "field 'mIngredientText'", TextView.class);
    target.mServingUnits = Utils.findRequiredViewAsType(source, R.id.detail_serving_units, "field 'mServingUnits'", TextView.class);
    // Only this list and the recommended-recipes list use the base RecyclerView type; the
    // instruction and nutrition lists below must be the app's own subclasses.
    target.ingredientsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_ingredients, "field 'ingredientsRecyclerView'", RecyclerView.class);
    target.instructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_instructions, "field 'instructionsRecyclerView'", RecipeInstructionsRecyclerView.class);
    target.nutritionInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_nutrition_info, "field 'nutritionInfoRecyclerView'", NutritionInfoRecyclerView.class);
    target.recommendedRecipesRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recommended_recipes, "field 'recommendedRecipesRecyclerView'", RecyclerView.class);
    target.preparationHeader = Utils.findRequiredViewAsType(source, R.id.detail_preparation_header, "field 'preparationHeader'", TextView.class);
    // Must be a LinearLayout specifically; any other ViewGroup at this id fails the cast.
    target.difficultyLayout = Utils.findRequiredViewAsType(source, R.id.detail_preparation_difficulty_layout, "field 'difficultyLayout'", LinearLayout.class);
    target.preparationTime = Utils.findRequiredViewAsType(source, R.id.detail_preparation_time, "field 'preparationTime'", TextView.class);
    target.preparationDifficulty = Utils.findRequiredViewAsType(source, R.id.detail_preparation_difficulty, "field 'preparationDifficulty'", TextView.class);
    // The border, minus and plus views are all requested as ImageView, so replacing one of them
    // with a view that is not an ImageView breaks this cast.
    target.mCounterBorder = Utils.findRequiredViewAsType(source, R.id.detail_border, "field 'mCounterBorder'", ImageView.class);
    target.mCounterMinus = Utils.findRequiredViewAsType(source, R.id.detail_minus, "field 'mCounterMinus'", ImageView.class);
    target.mCounterPlus = Utils.findRequiredViewAsType(source, R.id.detail_plus, "field 'mCounterPlus'", ImageView.class);
    // Three separate ids, one per hat field, and all three must be present in the layout.
    target.mHatOne = Utils.findRequiredViewAsType(source, R.id.detail_preparation_difficulty_kitchen_hat_1, "field 'mHatOne'", ImageView.class);
    target.mHatTwo = Utils.findRequiredViewAsType(source, R.id.detail_preparation_difficulty_kitchen_hat_2, "field 'mHatTwo'", ImageView.class);
    target.mHatThree = Utils.findRequiredViewAsType(source, R.id.detail_preparation_difficulty_kitchen_hat_3, "field 'mHatThree'", ImageView.class);
    target.mAddToShoppingList = Utils.findRequiredViewAsType(source, R.id.detail_add_to_shopping_list, "field 'mAddToShoppingList'", TextView.class);
    target.mSendIngredientsToBring = Utils.findRequiredViewAsType(source, R.id.detail_sent_to_bring, "field 'mSendIngredientsToBring'", TextView.class);
    target.mNutritionNumberOfPersons = Utils.findRequiredViewAsType(source, R.id.detail_nutrition_info_persons, "field 'mNutritionNumberOfPersons'", TextView.class);
    target.mNutritionInfoHeader = Utils.findRequiredViewAsType(source, R.id.detail_nutrition_info_header, "field 'mNutritionInfoHeader'", TextView.class);
    // Both of these slots are cast to MelsalixAdView, so the layout must declare that class at
    // both ids.
    target.mLayoutBelowTeaser = Utils.findRequiredViewAsType(source, R.id.detail_frame_layout_ad_below_teaser, "field 'mLayoutBelowTeaser'", MelsalixAdView.class);
    target.mLayoutBelowSentToBring = Utils.findRequiredViewAsType(source, R.id.detail_frame_layout_ad_below_sent_to_bring, "field 'mLayoutBelowSentToBring'", MelsalixAdView.class);
    // Typed as FrameLayout, unlike the two MelsalixAdView slots above, so the field must be
    // FrameLayout or a supertype of it.
    target.mLayoutBelowRecommendation = Utils.findRequiredViewAsType(source, R.id.detail_frame_layout_ad_below_recommendations, "field 'mLayoutBelowRecommendation'", FrameLayout.class);
    // Required like every other view, so a layout without taboola_widget makes the whole binding
    // fail.
    target.mTaboolaWidget = Utils.findRequiredViewAsType(source, R.id.taboola_widget, "field 'mTaboolaWidget'", TaboolaWidget.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above makes any second unbind throw.
    this.target = null;

    // Nulls the same 32 fields assigned in the constructor; a field added there needs a matching
    // line here, or the fragment keeps a reference to the old view.
    target.mPrintArea = null;
    target.mDetailHeader = null;
    target.mRecipeTitle = null;
    target.mRecipeImage = null;
    target.mTeaser = null;
    target.mPrint = null;
    target.mServingLayout = null;
    target.mServingNumberOfPortions = null;
    target.mIngredientText = null;
    target.mServingUnits = null;
    target.ingredientsRecyclerView = null;
    target.instructionsRecyclerView = null;
    target.nutritionInfoRecyclerView = null;
    target.recommendedRecipesRecyclerView = null;
    target.preparationHeader = null;
    target.difficultyLayout = null;
    target.preparationTime = null;
    target.preparationDifficulty = null;
    target.mCounterBorder = null;
    target.mCounterMinus = null;
    target.mCounterPlus = null;
    target.mHatOne = null;
    target.mHatTwo = null;
    target.mHatThree = null;
    target.mAddToShoppingList = null;
    target.mSendIngredientsToBring = null;
    target.mNutritionNumberOfPersons = null;
    target.mNutritionInfoHeader = null;
    target.mLayoutBelowTeaser = null;
    target.mLayoutBelowSentToBring = null;
    target.mLayoutBelowRecommendation = null;
    target.mTaboolaWidget = null;
  }
}
