package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * A view binding class for the list_item_recipe_detail_ingredient.xml layout.
 */
public final class ListItemRecipeDetailIngredientBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView                          root layout
     * @param recipeIngredientCheckbox          recipe ingredient checkbox
     * @param recipeIngredientName              recipe ingredient name
     * @param recipeIngredientQuantity          recipe ingredient quantity
     * @param recipeIngredientUnit              recipe ingredient unit
     */
    private ListItemRecipeDetailIngredientBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView recipeIngredientCheckbox,
                                                  @NonNull LinearLayout recipeIngredientLayout,
                                                  @NonNull TextView recipeIngredientName,
                                                  @NonNull TextView recipeIngredientQuantity,
                                                  @NonNull TextView recipeIngredientUnit) {
        this.rootView = rootView;
        this.recipeIngredientCheckbox = recipeIngredientCheckbox;
        // recipeIngredientLayout is the root itself, always the same object as rootView.
        this.recipeIngredientLayout = recipeIngredientLayout;
        this.recipeIngredientName = recipeIngredientName;
        this.recipeIngredientQuantity = recipeIngredientQuantity;
        this.recipeIngredientUnit = recipeIngredientUnit;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final ImageView recipeIngredientCheckbox;
    public final LinearLayout recipeIngredientLayout;
    public final TextView recipeIngredientName;
    public final TextView recipeIngredientQuantity;
    public final TextView recipeIngredientUnit;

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
     * Inflates the list_item_recipe_detail_ingredient.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemRecipeDetailIngredientBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout params are not applied, and the caller supplies
        // params when adding the row.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_recipe_detail_ingredient.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemRecipeDetailIngredientBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup viewGroup,
                                                                boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. Attaching
        // here would make inflate return the parent, and bind needs the row root.
        View view = layoutInflater.inflate(
                R.layout.list_item_recipe_detail_ingredient,
                viewGroup,
                false
        );
        // A true attachToParent requires a non-null viewGroup, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemRecipeDetailIngredientBinding.
     *
     * @param view the given view
     * @return the ListItemRecipeDetailIngredientBinding
     */
    @NonNull
    public static ListItemRecipeDetailIngredientBinding bind(@NonNull View view) {
        int id;
        // Each lookup stops the sequence on a miss, leaving id at the failing ID. If several views
        // are absent, only the first in this order is named.
        missingId: {
            id = R.id.recipe_ingredient_checkbox;
            ImageView recipeIngredientCheckbox = view.findViewById(id);
            if (recipeIngredientCheckbox == null) break missingId;
            // This cast runs only after the checkbox view was found. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            LinearLayout recipeIngredientLayout = (LinearLayout) view;
            id = R.id.recipe_ingredient_name;
            TextView recipeIngredientName = view.findViewById(id);
            if (recipeIngredientName == null) break missingId;
            id = R.id.recipe_ingredient_quantity;
            TextView recipeIngredientQuantity = view.findViewById(id);
            if (recipeIngredientQuantity == null) break missingId;
            id = R.id.recipe_ingredient_unit;
            TextView recipeIngredientUnit = view.findViewById(id);
            if (recipeIngredientUnit == null) break missingId;
            // The root is passed twice, so rootView and recipeIngredientLayout always refer to one
            // view.
            return new ListItemRecipeDetailIngredientBinding(
                    recipeIngredientLayout,
                    recipeIngredientCheckbox,
                    recipeIngredientLayout,
                    recipeIngredientName,
                    recipeIngredientQuantity,
                    recipeIngredientUnit
            );
        }
        // Reached only through a break. getResourceName resolves the failing ID to its full
        // resource name.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
