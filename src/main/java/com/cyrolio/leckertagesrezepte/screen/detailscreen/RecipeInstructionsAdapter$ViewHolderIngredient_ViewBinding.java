/*
 * Looks up an instruction row's number and text views by id and stores them in the holder. Each
 * required lookup throws if the id is missing or has another type, naming the field. unbind nulls
 * both fields, and a second call throws because the target is already cleared.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class RecipeInstructionsAdapter$ViewHolderIngredient_ViewBinding implements Unbinder {
  private RecipeInstructionsAdapter.ViewHolderIngredient target;

  public RecipeInstructionsAdapter$ViewHolderIngredient_ViewBinding(
      RecipeInstructionsAdapter.ViewHolderIngredient target, View source) {
    this.target = target;

    target.mInstructionNumber = Utils.findRequiredViewAsType(source, R.id.recipe_instruction_number, "field 'mInstructionNumber'", TextView.class);
    target.mInstructionText = Utils.findRequiredViewAsType(source, R.id.recipe_instruction_text, "field 'mInstructionText'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeInstructionsAdapter.ViewHolderIngredient target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInstructionNumber = null;
    target.mInstructionText = null;
  }
}
