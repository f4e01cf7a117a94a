/*
 * Wraps presentation_collapsible_header in a holder with its LinearLayout root and a header
 * TextView. inflate creates the tree and calls bind, which finds header below the root and builds
 * the holder, or throws a NullPointerException naming header if it is not there.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_collapsible_header: the header line that folds a section.
 */
public final class PresentationCollapsibleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  private PresentationCollapsibleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and uses default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens via addView below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_collapsible_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationCollapsibleHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root has another type.
      return new PresentationCollapsibleHeaderBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
