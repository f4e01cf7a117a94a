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
 * A view binding class for the list_item_faq_response.xml layout.
 */
public final class ListItemFaqResponseBinding implements ViewBinding {

    /**
     * Constructor.
     *
     * @param rootView         root layout
     * @param faqResponseText  faq response text
     */
    private ListItemFaqResponseBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView faqResponseText) {
        // Both references come from one inflated hierarchy, and bind only calls this after every
        // required child has been found.
        this.rootView = rootView;
        this.faqResponseText = faqResponseText;
    }

    // region Others

    private final LinearLayout rootView;

    // endregion Others

    // region UI Components

    public final TextView faqResponseText;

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
     * Inflates the list_item_faq_response.xml layout.
     *
     * @param layoutInflater layout inflater
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFaqResponseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the layout params declared on the root in XML are not generated,
        // and the caller supplies params when adding the view.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the list_item_faq_response.xml layout.
     *
     * @param layoutInflater layout inflater
     * @param viewGroup      the parent view for binding
     * @param attachToParent whether the inflated hierarchy should be attached to the parent
     * @return the inflated binding
     */
    @NonNull
    public static ListItemFaqResponseBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup viewGroup,
                                                     boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. Attaching
        // here would make inflate return the parent, and bind needs the item root.
        View view = layoutInflater.inflate(
                R.layout.list_item_faq_response,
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
     * Obtains the layout components and initializes the empty ListItemFaqResponseBinding.
     *
     * @param view the given view
     * @return the ListItemFaqResponseBinding
     */
    @NonNull
    public static ListItemFaqResponseBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out of this block. id still holds the ID that failed, so the
        // exception below names that view.
        missingId: {
            id = R.id.faq_response_text;
            TextView faqResponseText = view.findViewById(id);
            if (faqResponseText == null) break missingId;
            // The root must be a LinearLayout. Any other root type throws ClassCastException here,
            // not the missing-view exception.
            return new ListItemFaqResponseBinding(
                    (LinearLayout) view,
                    faqResponseText
            );
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    // endregion Methods
}
