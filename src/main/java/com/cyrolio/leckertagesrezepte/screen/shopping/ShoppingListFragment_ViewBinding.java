/*
 * Binds the shopping list screen into its fragment: a RecyclerView, two TextViews, an EditText, a
 * RelativeLayout, an ImageView, two MelsalixAdView slots and a LinearLayout root. All nine lookups
 * are required and typed, so the layout must provide each id with a compatible view class. unbind
 * releases the same nine fields after clearing the fragment reference, and throws if called again.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public class ShoppingListFragment_ViewBinding implements Unbinder {
  private ShoppingListFragment target;

  public ShoppingListFragment_ViewBinding(ShoppingListFragment target, View source) {
    this.target = target;

    target.shoppingListIngredientsRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_list_ingredients, "field 'shoppingListIngredientsRecyclerView'", RecyclerView.class);
    target.removeAllIngredients = Utils.findRequiredViewAsType(source, R.id.shopping_list_remove_all_ingredients, "field 'removeAllIngredients'", TextView.class);
    // addIngredientButton is checked as a RelativeLayout, not a Button, so the layout must give
    // this id to that container type.
    target.addIngredientButton = Utils.findRequiredViewAsType(source, R.id.shopping_add_ingredient_button, "field 'addIngredientButton'", RelativeLayout.class);
    // EditText extends TextView, so a plain TextView carrying this id would fail the type check.
    target.addIngredientText = Utils.findRequiredViewAsType(source, R.id.shopping_add_ingredient_text, "field 'addIngredientText'", EditText.class);
    target.noIngredientsText = Utils.findRequiredViewAsType(source, R.id.shopping_list_no_igredients, "field 'noIngredientsText'", TextView.class);
    target.shareIngredients = Utils.findRequiredViewAsType(source, R.id.shopping_share_ingredients, "field 'shareIngredients'", ImageView.class);
    // Both ad slots must be MelsalixAdView instances in the layout.
    target.mAdLayoutBelowHeader = Utils.findRequiredViewAsType(source, R.id.shopping_frame_layout_ad_below_header, "field 'mAdLayoutBelowHeader'", MelsalixAdView.class);
    target.mAdLayoutBelowIngredients = Utils.findRequiredViewAsType(source, R.id.shopping_frame_layout_ad_below_ingredients, "field 'mAdLayoutBelowIngredients'", MelsalixAdView.class);
    // The root is checked as LinearLayout here, whereas the search screen's root is a
    // RelativeLayout; each must match its own layout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.shopping_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingListIngredientsRecyclerView = null;
    target.removeAllIngredients = null;
    target.addIngredientButton = null;
    target.addIngredientText = null;
    target.noIngredientsText = null;
    target.shareIngredients = null;
    target.mAdLayoutBelowHeader = null;
    target.mAdLayoutBelowIngredients = null;
    target.mLinearLayout = null;
  }
}
