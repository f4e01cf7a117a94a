/*
 * Holds typed references to the views of the presentation_dietary_hints layout. inflate creates
 * the views from R.layout.presentation_dietary_hints and passes the root to bind. bind finds the
 * FlexboxLayout under R.id.container and stores it with the root. The private constructor leaves
 * bind as the only way to get an instance.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_dietary_hints: the wrapping row of diet icons or nutrition items.
 */
public final class PresentationDietaryHintsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * FlexboxLayout from the flexbox library, found under R.id.container below the root. Children
   * added to it wrap onto further lines when a row is full.
   */
  @NonNull
  public final FlexboxLayout container;

  private PresentationDietaryHintsBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationDietaryHintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is not part of any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationDietaryHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_dietary_hints, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationDietaryHintsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.container;
      // If the view found under this id is not a FlexboxLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      FlexboxLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new PresentationDietaryHintsBinding((FrameLayout) rootView, container);
    }
    // Only a miss gets here. The message names the absent id, for example
    // com.cyrolio.leckertagesrezepte:id/container, rather than its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
