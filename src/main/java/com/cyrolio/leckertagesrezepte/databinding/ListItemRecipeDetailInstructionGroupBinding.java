/*
 * Wraps the instruction-group list item layout in typed fields: a title TextView and a nested
 * RecyclerView under a LinearLayout root. Both inflate methods end in bind, and bind can also be
 * called on a view that is already inflated. bind finds each child by ID once, so callers reuse
 * the fields instead of repeating the lookups.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class ListItemRecipeDetailInstructionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeInstructionGroupTitle;

  @NonNull
  public final RecyclerView recipeInstructionsContainer;

  private ListItemRecipeDetailInstructionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeInstructionGroupTitle,
      @NonNull RecyclerView recipeInstructionsContainer) {
    this.rootView = rootView;
    this.recipeInstructionGroupTitle = recipeInstructionGroupTitle;
    this.recipeInstructionsContainer = recipeInstructionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecipeDetailInstructionGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecipeDetailInstructionGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params, while
    // the explicit addView below decides attachment. A true attachToParent with a null parent
    // fails with a NullPointerException on addView.
    View root = inflater.inflate(R.layout.list_item_recipe_detail_instruction_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecipeDetailInstructionGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        // Lookups run in field order and the first missing ID breaks out, so only that one is
        // named. If the title is absent, for example, the container is never looked up.
        missingId: {
            id = R.id.recipe_instruction_group_title;
            TextView recipeInstructionGroupTitle = rootView.findViewById(id);
            if (recipeInstructionGroupTitle == null) {
                break missingId;
            }
            id = R.id.recipe_instructions_container;
            RecyclerView recipeInstructionsContainer = rootView.findViewById(id);
            if (recipeInstructionsContainer == null) {
                break missingId;
            }
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // both children were found.
            return new ListItemRecipeDetailInstructionGroupBinding((LinearLayout) rootView,
                            recipeInstructionGroupTitle, recipeInstructionsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
