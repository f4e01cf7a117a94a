package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the list_item_favorites_cookbook_new.xml layout.
 */
public final class ListItemFavoritesCookbookNewBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView                  root layout
     * @param cookbookExisting          cookbook existing
     * @param cookbookExistingName      cookbook existing name
     * @param cookbookNew               cookbook new
     * @param cookbookNewBackground     cookbook new background
     * @param cookbookNewPlus           cookbook new plus
     */
    private ListItemFavoritesCookbookNewBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout cookbookExisting,
                                                @NonNull TextView cookbookExistingName,
                                                @NonNull FrameLayout cookbookNew,
                                                @NonNull RoundedImageView cookbookNewBackground,
                                                @NonNull ImageView cookbookNewPlus) {
        this.rootView = rootView;
        // cookbookExisting is the root itself, the same object getRoot returns.
        this.cookbookExisting = cookbookExisting;
        this.cookbookExistingName = cookbookExistingName;
        this.cookbookNew = cookbookNew;
        this.cookbookNewBackground = cookbookNewBackground;
        this.cookbookNewPlus = cookbookNewPlus;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final LinearLayout cookbookExisting;
    public final TextView cookbookExistingName;
    public final FrameLayout cookbookNew;
    public final RoundedImageView cookbookNewBackground;
    public final ImageView cookbookNewPlus;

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
     * Inflates the list_item_favorites_cookbook_new.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout params are not generated, and the caller provides
        // them when adding the view.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_favorites_cookbook_new.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookNewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup viewGroup,
                                                              boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. Attached
        // here, inflate would return the parent rather than the item root.
        View view = layoutInflater.inflate(
                R.layout.list_item_favorites_cookbook_new,
                viewGroup,
                false
        );
        // A true attachToParent requires a non-null viewGroup, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFavoritesCookbookNewBinding.
     *
     * @param view the given view
     * @return the ListItemFavoritesCookbookNewBinding
     */
    @NonNull
    public static ListItemFavoritesCookbookNewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The root cast runs before any lookup, so a root that is not a LinearLayout fails
            // with ClassCastException before any missing ID is checked.
            LinearLayout cookbookExisting = (LinearLayout) view;
            // From here on, each miss breaks out with id naming the view that failed. Only the
            // first missing view in this order is reported.
            id = R.id.cookbook_existing_name;
            TextView cookbookExistingName = view.findViewById(id);
            if (cookbookExistingName == null) break missingId;
            id = R.id.cookbook_new;
            FrameLayout cookbookNew = view.findViewById(id);
            if (cookbookNew == null) break missingId;
            id = R.id.cookbook_new_background;
            RoundedImageView cookbookNewBackground = view.findViewById(id);
            if (cookbookNewBackground == null) break missingId;
            id = R.id.cookbook_new_plus;
            ImageView cookbookNewPlus = view.findViewById(id);
            if (cookbookNewPlus == null) break missingId;
            // The root is passed twice, so rootView and cookbookExisting are always the same
            // object.
            return new ListItemFavoritesCookbookNewBinding(
                    cookbookExisting,
                    cookbookExisting,
                    cookbookExistingName,
                    cookbookNew,
                    cookbookNewBackground,
                    cookbookNewPlus
            );
        }
        // Reached only after a break. getResourceName gives the full resource name of the ID that
        // failed.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
