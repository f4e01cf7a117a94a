/*
 * Binds a ViewHolderGroup's title text view and nested recycler view by looking up their ids in
 * the item's inflated layout, and unbind sets both back to null. Each lookup throws if the id is
 * missing or the view has another type, so the layout must contain both views.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class RecipeInstructionsGroupAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private RecipeInstructionsGroupAdapter.ViewHolderGroup target;

  public RecipeInstructionsGroupAdapter$ViewHolderGroup_ViewBinding(RecipeInstructionsGroupAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    target.mInstructionGroupTitle = Utils.findRequiredViewAsType(source, R.id.recipe_instruction_group_title, "field 'mInstructionGroupTitle'", TextView.class);
    target.mInstructionsGroup = Utils.findRequiredViewAsType(source, R.id.recipe_instructions_container, "field 'mInstructionsGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeInstructionsGroupAdapter.ViewHolderGroup target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInstructionGroupTitle = null;
    target.mInstructionsGroup = null;
  }
}
