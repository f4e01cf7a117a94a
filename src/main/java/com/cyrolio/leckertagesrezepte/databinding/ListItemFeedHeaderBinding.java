package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * A view binding class for the list_item_feed_header.xml layout.
 */
public final class ListItemFeedHeaderBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView         root layout
     * @param recipeLogo       recipe logo
     */
    private ListItemFeedHeaderBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView recipeLogo) {
        this.rootView = rootView;
        this.recipeLogo = recipeLogo;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final ImageView recipeLogo;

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
     * Inflates the list_item_feed_header.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_feed_header.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFeedHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup,
                                                    boolean attachToParent) {
        View view = layoutInflater.inflate(
                R.layout.list_item_feed_header,
                viewGroup,
                false
        );
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFeedHeaderBinding.
     *
     * @param view the given view
     * @return the ListItemFeedHeaderBinding
     */
    @NonNull
    public static ListItemFeedHeaderBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.recipe_logo;
            ImageView recipeLogo = view.findViewById(id);
            if (recipeLogo == null) break missingId;
            return new ListItemFeedHeaderBinding(
                    (LinearLayout) view,
                    recipeLogo
            );
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
