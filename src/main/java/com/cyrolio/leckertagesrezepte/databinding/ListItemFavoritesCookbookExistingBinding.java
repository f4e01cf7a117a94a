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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the list_item_favorites_cookbook_existing.xml layout.
 */
public final class ListItemFavoritesCookbookExistingBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView                  root layout
     * @param cookbookCheckIcon         cookbook check icon
     * @param cookbookExisting          cookbook existing
     * @param cookbookExistingImg       cookbook existing image
     * @param cookbookExistingName      cookbook existing name
     */
    private ListItemFavoritesCookbookExistingBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView cookbookCheckIcon,
                                                     @NonNull LinearLayout cookbookExisting,
                                                     @NonNull RoundedImageView cookbookExistingImg,
                                                     @NonNull TextView cookbookExistingName) {
        this.rootView = rootView;
        this.cookbookCheckIcon = cookbookCheckIcon;
        this.cookbookExisting = cookbookExisting;
        this.cookbookExistingImg = cookbookExistingImg;
        this.cookbookExistingName = cookbookExistingName;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final ImageView cookbookCheckIcon;
    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    public final LinearLayout cookbookExisting;
    public final RoundedImageView cookbookExistingImg;
    public final TextView cookbookExistingName;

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
     * Inflates the list_item_favorites_cookbook_existing.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookExistingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_favorites_cookbook_existing.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookExistingBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                   @Nullable ViewGroup viewGroup,
                                                                   boolean attachToParent) {
        // The parent is passed so the root's layout attributes resolve against it. Attaching here
        // would return the parent instead of the item root that bind expects.
        View view = layoutInflater.inflate(
                R.layout.list_item_favorites_cookbook_existing,
                viewGroup,
                false
        );
        // When attachToParent is true, viewGroup must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFavoritesCookbookExistingBinding.
     *
     * @param view the given view
     * @return the ListItemFavoritesCookbookExistingBinding
     */
    @NonNull
    public static ListItemFavoritesCookbookExistingBinding bind(@NonNull View view) {
        int id;
        // Lookups run in this order and stop at the first miss. If several views are absent, only
        // the first one in this order is reported.
        missingId: {
            id = R.id.cookbook_check_icon;
            ImageView cookbookCheckIcon = view.findViewById(id);
            if (cookbookCheckIcon == null) break missingId;
            // The root doubles as cookbookExisting. This cast runs only after the check icon was
            // found, and a root that is not a LinearLayout throws ClassCastException instead of
            // the missing-view exception.
            LinearLayout cookbookExisting = (LinearLayout) view;
            id = R.id.cookbook_existing_img;
            RoundedImageView cookbookExistingImg = view.findViewById(id);
            if (cookbookExistingImg == null) break missingId;
            id = R.id.cookbook_existing_name;
            TextView cookbookExistingName = view.findViewById(id);
            if (cookbookExistingName == null) break missingId;
            // The first two arguments are the same view, so rootView and cookbookExisting are
            // always identical.
            return new ListItemFavoritesCookbookExistingBinding(
                    cookbookExisting,
                    cookbookCheckIcon,
                    cookbookExisting,
                    cookbookExistingImg,
                    cookbookExistingName
            );
        }
        // id is the ID of the first failed lookup. getResourceName turns it into its full resource
        // name for the message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
