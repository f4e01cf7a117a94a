/*
 * Looks up a nutrition row's text view and separator in the inflated item view by id and stores
 * them in the holder. Each required lookup throws if the id is missing or has the wrong type,
 * naming the field. unbind nulls both fields again.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class NutritionInfoAdapter$ViewHolderIngredient_ViewBinding implements Unbinder {
  private NutritionInfoAdapter.ViewHolderIngredient target;

  public NutritionInfoAdapter$ViewHolderIngredient_ViewBinding(
      NutritionInfoAdapter.ViewHolderIngredient target, View source) {
    this.target = target;

    target.mNutritionText = Utils.findRequiredViewAsType(source, R.id.detail_nutrition_info_data_item, "field 'mNutritionText'", TextView.class);
    target.mNutritionSeparator = Utils.findRequiredView(source, R.id.detail_nutrition_info_data_separator, "field 'mNutritionSeparator'");
  }

  @Override
  public void unbind() {
    NutritionInfoAdapter.ViewHolderIngredient target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNutritionText = null;
    target.mNutritionSeparator = null;
  }
}
