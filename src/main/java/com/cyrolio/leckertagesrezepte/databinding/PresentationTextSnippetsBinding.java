/*
 * Wraps the presentation_text_snippets layout: a FrameLayout root holding a LinearLayout named
 * container, to which callers can add snippet rows. The inflate overloads build the view tree and
 * pass its root to bind. bind finds container, casts the root and returns the binding, or throws
 * and names the id it could not find.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_text_snippets: the list of snippet lines.
 */
public final class PresentationTextSnippetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one required child. bind builds an instance only after finding it, so it is never null
   * afterwards.
   */
  @NonNull
  public final LinearLayout container;

  private PresentationTextSnippetsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationTextSnippetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationTextSnippetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // view stays the inflated root.
    View root = inflater.inflate(R.layout.presentation_text_snippets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationTextSnippetsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.container;
      // If container is absent, id still holds R.id.container, so the thrown message names that
      // resource.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout. Another root type raises ClassCastException
      // before the constructor runs.
      return new PresentationTextSnippetsBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
