package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * A view binding class for the list_item_recipe_detail_instruction.xml layout.
 */
public final class ListItemRecipeDetailInstructionBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView                  root layout
     * @param recipeInstructionNumber   recipe instruction number
     * @param recipeInstructionText     recipe instruction text
     */
    private ListItemRecipeDetailInstructionBinding(@NonNull LinearLayout rootView,
                                                   @NonNull TextView recipeInstructionNumber,
                                                   @NonNull TextView recipeInstructionText) {
        // bind calls this only after both text views were found. The root comes from the same view
        // passed to bind.
        this.rootView = rootView;
        this.recipeInstructionNumber = recipeInstructionNumber;
        this.recipeInstructionText = recipeInstructionText;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final TextView recipeInstructionNumber;
    public final TextView recipeInstructionText;

    // endregion UI Components

    // region Overridden Methods (ViewBinding)

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // endregion Overridden Methods (ViewBinding)

    // region Methods

    /**
     * Inflates the list_item_recipe_detail_instruction.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemRecipeDetailInstructionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's XML layout params are not generated until the caller
        // adds the view.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_recipe_detail_instruction.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemRecipeDetailInstructionBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                 @Nullable ViewGroup viewGroup,
                                                                 boolean attachToParent) {
        // The parent is passed so layout attributes resolve against it. Attaching here would make
        // inflate return the parent instead of the row root.
        View view = layoutInflater.inflate(
                R.layout.list_item_recipe_detail_instruction,
                viewGroup,
                false
        );
        // viewGroup must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemRecipeDetailInstructionBinding.
     *
     * @param view the given view
     * @return the ListItemRecipeDetailInstructionBinding
     */
    @NonNull
    public static ListItemRecipeDetailInstructionBinding bind(@NonNull View view) {
        int id;
        // The number view is checked first. If both views are missing, only the number view's ID
        // is reported.
        missingId: {
            id = R.id.recipe_instruction_number;
            TextView recipeInstructionNumber = view.findViewById(id);
            if (recipeInstructionNumber == null) break missingId;
            id = R.id.recipe_instruction_text;
            TextView recipeInstructionText = view.findViewById(id);
            if (recipeInstructionText == null) break missingId;
            // The root cast runs after both lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ListItemRecipeDetailInstructionBinding(
                    (LinearLayout) view,
                    recipeInstructionNumber,
                    recipeInstructionText
            );
        }
        // id is the failing ID. getResourceName turns it into the full resource name shown in the
        // message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
