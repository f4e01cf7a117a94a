package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

import java.util.Objects;

/**
 * A view binding class for the list_item_favorites_cookbook_ad.xml layout.
 */
public final class ListItemFavoritesCookbookAdBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView          root layout
     * @param adViewRoot        adView root
     */
    private ListItemFavoritesCookbookAdBinding(@NonNull MelsalixAdView rootView,
                                               @NonNull MelsalixAdView adViewRoot) {
        // Both fields receive the same view from bind, so the root and the ad view are one object.
        this.rootView = rootView;
        this.itemFavoritesCookbookAdd = adViewRoot;
    }

    // region Others

    private final MelsalixAdView rootView;

    // endregion Others

    // region UI Components

    public final MelsalixAdView itemFavoritesCookbookAdd;

    // endregion UI Components

    // region Overridden Methods (ViewBinding)

    @Override
    @NonNull
    public MelsalixAdView getRoot() {
        return rootView;
    }

    // endregion Overridden Methods (ViewBinding)

    // region Methods

    /**
     * Inflates the list_item_favorites_cookbook_ad.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's XML layout params are not applied until the caller adds the
        // view somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_favorites_cookbook_ad.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFavoritesCookbookAdBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                             @Nullable ViewGroup viewGroup,
                                                             boolean attachToParent) {
        // Inflating unattached makes inflate return the ad view itself. Attached, it would return
        // the parent, and the casts in bind would fail.
        View view = layoutInflater.inflate(
                R.layout.list_item_favorites_cookbook_ad,
                viewGroup,
                false
        );
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Obtains the layout components and initializes the empty ListItemFavoritesCookbookAdBinding.
     *
     * @param view the given view
     * @return the ListItemFavoritesCookbookAdBinding
     */
    @NonNull
    public static ListItemFavoritesCookbookAdBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView" rather than later at a cast.
        Objects.requireNonNull(view, "rootView");
        MelsalixAdView root = (MelsalixAdView) view;
        // No child lookup is made, so this method never throws the missing-view exception. A root
        // that is not a MelsalixAdView throws ClassCastException at these casts.
        MelsalixAdView itemFavoritesCookbookAdd = (MelsalixAdView) view;
        return new ListItemFavoritesCookbookAdBinding(
                root,
                itemFavoritesCookbookAdd
        );
    }

    // endregion Methods
}
