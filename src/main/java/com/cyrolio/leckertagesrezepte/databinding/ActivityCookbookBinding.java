/*
 * Gives typed access to the views of the activity_cookbook layout. inflate builds the view tree
 * and bind looks up its one required child, a FrameLayout, then the private constructor stores the
 * root and that child in final fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class ActivityCookbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityCookbookFrameLayout;

  /**
   * Only bind calls this, so every instance holds non-null views that bind has already found.
   */
  private ActivityCookbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityCookbookFrameLayout) {
    this.rootView = rootView;
    this.activityCookbookFrameLayout = activityCookbookFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout parameters from the
    // parent without attaching it; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookbookBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.activity_cookbook_frame_layout;
      FrameLayout activityCookbookFrameLayout = rootView.findViewById(id);
      if (activityCookbookFrameLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityCookbookBinding((ConstraintLayout) rootView, activityCookbookFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
