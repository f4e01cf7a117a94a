/*
 * Exposes the TaboolaWidget inside its frame through a field, so callers can configure it without
 * their own lookup. Either inflate overload inflates the layout and passes its root to bind. bind
 * returns the binding once the widget is found, or throws an exception naming the missing id.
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

import com.taboola.android.TaboolaWidget;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_taboola: the Taboola widget frame.
 */
public final class PresentationTaboolaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TaboolaWidget widget;

  private PresentationTaboolaBinding(@NonNull FrameLayout rootView, @NonNull TaboolaWidget widget) {
    this.rootView = rootView;
    this.widget = widget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationTaboolaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. With false,
   * parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static PresentationTaboolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_taboola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationTaboolaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.widget;
      // The result is typed as TaboolaWidget, so the view with this id must be an instance of that
      // class.
      TaboolaWidget widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other type throws ClassCastException.
      return new PresentationTaboolaBinding((FrameLayout) rootView, widget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
