/*
 * Binds the activity_main layout: inflate builds the tree and passes it to bind, which finds the
 * frame layout and the bottom navigation view and hands them, with the root, to the private
 * constructor. The root is exposed twice, through getRoot and through activityMainParent.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityMainFrameLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout activityMainParent;

  @NonNull
  public final BottomNavigationView bnv;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityMainFrameLayout, @NonNull ConstraintLayout activityMainParent,
      @NonNull BottomNavigationView bnv) {
    this.rootView = rootView;
    this.activityMainFrameLayout = activityMainFrameLayout;
    this.activityMainParent = activityMainParent;
    this.bnv = bnv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's LayoutParams from, so
    // layout_ attributes on the root element are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the lookup that just ran, so a break reports the first missing view in check
    // order. For example, a missing bnv gives "Missing required view with ID:
    // com.cyrolio.leckertagesrezepte:id/bnv".
    missingId: {
      id = R.id.activity_main_frame_layout;
      FrameLayout activityMainFrameLayout = rootView.findViewById(id);
      if (activityMainFrameLayout == null) {
        break missingId;
      }

      // Taken from the root before the bnv lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when bnv is missing.
      ConstraintLayout activityMainParent = (ConstraintLayout) rootView;

      id = R.id.bnv;
      BottomNavigationView bnv = rootView.findViewById(id);
      if (bnv == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainFrameLayout,
          activityMainParent, bnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
