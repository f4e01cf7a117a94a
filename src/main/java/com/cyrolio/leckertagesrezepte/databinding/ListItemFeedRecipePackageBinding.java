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
import com.melsalix.adIntegration.MelsalixAdView;

/**
 * A view binding class for the list_item_feed_recipe_package.xml layout.
 */
public final class ListItemFeedRecipePackageBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView                              root view
     * @param feedRecipePackageImage                feed recipe package image
     * @param feedRecipePackageNumberOfRecipes      feed recipe package number of recipes
     * @param feedRecipePackageRecipe               feed recipe package recipe
     * @param feedRecipePackageRecipeTitle          feed recipe package recipe title
     * @param recipeAdFrameLayout                   yl ad view
     */
    private ListItemFeedRecipePackageBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView feedRecipePackageImage,
                                             @NonNull TextView feedRecipePackageNumberOfRecipes,
                                             @NonNull LinearLayout feedRecipePackageRecipe,
                                             @NonNull TextView feedRecipePackageRecipeTitle,
                                             @NonNull MelsalixAdView recipeAdFrameLayout) {
        this.rootView = rootView;
        this.feedRecipePackageImage = feedRecipePackageImage;
        this.feedRecipePackageNumberOfRecipes = feedRecipePackageNumberOfRecipes;
        // feedRecipePackageRecipe is the same object as rootView. bind passes the root for both.
        this.feedRecipePackageRecipe = feedRecipePackageRecipe;
        this.feedRecipePackageRecipeTitle = feedRecipePackageRecipeTitle;
        this.recipeAdFrameLayout = recipeAdFrameLayout;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final ImageView feedRecipePackageImage;
    public final TextView feedRecipePackageNumberOfRecipes;
    public final LinearLayout feedRecipePackageRecipe;
    public final TextView feedRecipePackageRecipeTitle;
    /**
     * The ad view is a required child, so a layout without it cannot be bound.
     */
    public final MelsalixAdView recipeAdFrameLayout;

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
     * Inflates the list_item_feed_recipe_package.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedRecipePackageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout params are not generated, and the caller must
        // supply them when adding the view.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_feed_recipe_package.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedRecipePackageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup,
                                                           boolean attachToParent) {
        // The parent is passed so the root's layout attributes resolve against it. Attaching here
        // would return the parent, not the item root that bind casts.
        View view = layoutInflater.inflate(
                R.layout.list_item_feed_recipe_package,
                viewGroup,
                false
        );
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFeedRecipePackageBinding.
     *
     * @param view the given view
     * @return the ListItemFeedRecipePackageBinding
     */
    @NonNull
    public static ListItemFeedRecipePackageBinding bind(@NonNull View view) {
        int id;
        // Lookups stop at the first miss, and id then names that view in the exception below.
        // Reordering them changes which ID is reported when several are missing.
        missingId: {
            id = R.id.feed_recipe_package_image;
            ImageView feedRecipePackageImage = view.findViewById(id);
            if (feedRecipePackageImage == null) break missingId;
            id = R.id.feed_recipe_package_number_of_recipes;
            TextView feedRecipePackageNumberOfRecipes = view.findViewById(id);
            if (feedRecipePackageNumberOfRecipes == null) break missingId;
            // The root cast sits between lookups. It runs only once the image and count views
            // exist, and it throws ClassCastException, not the missing-view exception, for a
            // non-LinearLayout root.
            LinearLayout feedRecipePackageRecipe = (LinearLayout) view;
            id = R.id.feed_recipe_package_recipe_title;
            TextView feedRecipePackageRecipeTitle = view.findViewById(id);
            if (feedRecipePackageRecipeTitle == null) break missingId;
            // The ad view uses the same ID as in the single-recipe item. It must exist here too,
            // or binding fails.
            id = R.id.recipe_ad_frame_layout;
            MelsalixAdView recipeAdFrameLayout = view.findViewById(id);
            if (recipeAdFrameLayout == null) break missingId;
            // The root is passed for both rootView and feedRecipePackageRecipe.
            return new ListItemFeedRecipePackageBinding(
                    feedRecipePackageRecipe,
                    feedRecipePackageImage,
                    feedRecipePackageNumberOfRecipes,
                    feedRecipePackageRecipe,
                    feedRecipePackageRecipeTitle,
                    recipeAdFrameLayout
            );
        }
        // id holds the first ID that failed. getResourceName gives its full resource name.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
