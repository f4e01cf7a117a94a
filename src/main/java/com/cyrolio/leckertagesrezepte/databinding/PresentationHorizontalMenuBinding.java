/*
 * Holds typed references to the views of the presentation_horizontal_menu layout, whose root is a
 * HorizontalScrollView wrapping a LinearLayout under R.id.container. inflate creates the views and
 * delegates to bind. bind finds the LinearLayout and builds the instance through the private
 * constructor, or throws when it is absent.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_horizontal_menu: the scrolling row of menu entries.
 */
public final class PresentationHorizontalMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * LinearLayout under R.id.container. Entries added to it scroll together inside the
   * HorizontalScrollView root.
   */
  @NonNull
  public final LinearLayout container;

  private PresentationHorizontalMenuBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Returns the HorizontalScrollView, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static PresentationHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is then added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.presentation_horizontal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationHorizontalMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.container;
      // Searches the root's descendants, so the HorizontalScrollView itself is not the match.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a HorizontalScrollView; another type throws
      // ClassCastException.
      return new PresentationHorizontalMenuBinding((HorizontalScrollView) rootView, container);
    }
    // The failed id becomes a resource name such as com.cyrolio.leckertagesrezepte:id/container in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
