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
import com.google.android.flexbox.FlexboxLayout;
import com.melsalix.adIntegration.MelsalixAdView;

/**
 * A view binding class for the list_item_feed_recipe.xml layout.
 */
public final class ListItemFeedRecipeBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView              root view
     * @param feedRecipeFavorite    feed recipe favorite
     * @param recipeDishType        recipe dish type
     * @param recipeImage           recipe image
     * @param recipeTitle           recipe title
     * @param ivVideo               video badge
     * @param ivRecipeDay           weekday badge
     * @param dietaryHints          dietary hints line
     */
    private ListItemFeedRecipeBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout feedRecipe,
                                      @NonNull ImageView feedRecipeFavorite,
                                      @NonNull MelsalixAdView recipeAdFrameLayout,
                                      @NonNull TextView recipeDishType,
                                      @NonNull ImageView recipeImage,
                                      @NonNull TextView recipeTitle,
                                      @NonNull ImageView ivVideo,
                                      @NonNull ImageView ivRecipeDay,
                                      @NonNull FlexboxLayout dietaryHints) {
        this.rootView = rootView;
        // feedRecipe is the root passed a second time, so it is always the same object as
        // rootView.
        this.feedRecipe = feedRecipe;
        this.feedRecipeFavorite = feedRecipeFavorite;
        this.recipeAdFrameLayout = recipeAdFrameLayout;
        this.recipeDishType = recipeDishType;
        this.recipeImage = recipeImage;
        this.recipeTitle = recipeTitle;
        this.ivVideo = ivVideo;
        this.ivRecipeDay = ivRecipeDay;
        this.dietaryHints = dietaryHints;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final LinearLayout feedRecipe;
    public final ImageView feedRecipeFavorite;
    /**
     * The ad view is a required child. A layout without it cannot be bound at all.
     */
    public final MelsalixAdView recipeAdFrameLayout;
    public final TextView recipeDishType;
    public final ImageView recipeImage;
    public final TextView recipeTitle;
    public final ImageView ivVideo;
    public final ImageView ivRecipeDay;
    public final FlexboxLayout dietaryHints;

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
     * Inflates the list_item_feed_recipe.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedRecipeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's XML layout params are not applied until the caller
        // adds the view.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_feed_recipe.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedRecipeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean attachToParent) {
        // The parent is passed only for resolving the root's layout attributes. Attaching here
        // would make inflate return the parent rather than the item bind expects.
        View view = layoutInflater.inflate(
                R.layout.list_item_feed_recipe,
                viewGroup,
                false
        );
        // viewGroup must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFeedRecipeBinding.
     *
     * @param view the given view
     * @return the ListItemFeedRecipeBinding
     */
    @NonNull
    public static ListItemFeedRecipeBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // This cast comes before every lookup, so a root of another type throws
            // ClassCastException before any missing-view check.
            LinearLayout feedRecipe = (LinearLayout) view;
            // Each miss breaks out with id still set to the failing ID. With several views absent,
            // only the first in this order is named.
            id = R.id.feed_recipe_favorite;
            ImageView feedRecipeFavorite = view.findViewById(id);
            if (feedRecipeFavorite == null) break missingId;
            id = R.id.recipe_ad_frame_layout;
            // The MelsalixAdView is looked up like any other child. If it is missing, binding
            // fails with the missing-view exception.
            MelsalixAdView recipeAdFrameLayout = view.findViewById(id);
            if (recipeAdFrameLayout == null) break missingId;
            id = R.id.recipe_dish_type;
            TextView recipeDishType = view.findViewById(id);
            if (recipeDishType == null) break missingId;
            id = R.id.recipe_image;
            ImageView recipeImage = view.findViewById(id);
            if (recipeImage == null) break missingId;
            id = R.id.recipe_title;
            TextView recipeTitle = view.findViewById(id);
            if (recipeTitle == null) break missingId;
            id = R.id.iv_video;
            ImageView ivVideo = view.findViewById(id);
            if (ivVideo == null) break missingId;
            id = R.id.iv_recipe_day;
            ImageView ivRecipeDay = view.findViewById(id);
            if (ivRecipeDay == null) break missingId;
            id = R.id.dietary_hints;
            FlexboxLayout dietaryHints = view.findViewById(id);
            if (dietaryHints == null) break missingId;
            return new ListItemFeedRecipeBinding(
                    feedRecipe,
                    feedRecipe,
                    feedRecipeFavorite,
                    recipeAdFrameLayout,
                    recipeDishType,
                    recipeImage,
                    recipeTitle,
                    ivVideo,
                    ivRecipeDay,
                    dietaryHints
            );
        }
        // getResourceName converts the failing ID into its full resource name for the message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
