/*
 * Binds the presentation_search layout: a ConstraintLayout root with an ImageView back, the
 * TextViews enterSearch and pageTitle, and a LinearLayout searchTermEnvelope. inflate inflates the
 * layout and passes the root to bind, which resolves the four children by id in a fixed order. It
 * either returns the holder or throws naming the first id it could not find.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class PresentationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView enterSearch;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout searchTermEnvelope;

  private PresentationSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView enterSearch, @NonNull TextView pageTitle,
      @NonNull LinearLayout searchTermEnvelope) {
    this.rootView = rootView;
    this.back = back;
    this.enterSearch = enterSearch;
    this.pageTitle = pageTitle;
    this.searchTermEnvelope = searchTermEnvelope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; a true attachToParent then calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.presentation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, a missing
    // enter_search stops the search there, so page_title and search_term_envelope are not checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.enter_search;
      TextView enterSearch = ViewBindings.findChildViewById(rootView, id);
      if (enterSearch == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.search_term_envelope;
      // The view type must match the layout: a view with this id that is not a LinearLayout fails
      // the assignment with ClassCastException rather than the missing-view exception.
      LinearLayout searchTermEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (searchTermEnvelope == null) {
        break missingId;
      }

      return new PresentationSearchBinding((ConstraintLayout) rootView, back, enterSearch,
          pageTitle, searchTermEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
