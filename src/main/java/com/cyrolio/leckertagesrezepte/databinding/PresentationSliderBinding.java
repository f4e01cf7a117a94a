/*
 * Exposes the slider's pager frame and its left and right arrows through fields. Callers can fill
 * the pager and handle the arrows without their own lookups. Both inflate overloads end in bind.
 * bind looks the three views up in a fixed order and builds the binding only when all are found.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_slider: the page frame between the previous and next controls.
 */
public final class PresentationSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id under the root. It is a separate view from the root, which is also a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout pager;

  @NonNull
  public final ImageView goLeft;

  @NonNull
  public final ImageView goRight;

  private PresentationSliderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pager, @NonNull ImageView goLeft, @NonNull ImageView goRight) {
    this.rootView = rootView;
    this.pager = pager;
    this.goLeft = goLeft;
    this.goRight = goRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSliderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // The lookup order is pager, go_left, go_right. A null result breaks out at once with id
    // holding the id that failed.
    missingId: {
      id = R.id.pager;
      FrameLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // For example, if pager is found but go_left is missing, the break leaves id as
      // R.id.go_left. The message names go_left, and go_right is never searched.
      id = R.id.go_left;
      ImageView goLeft = ViewBindings.findChildViewById(rootView, id);
      if (goLeft == null) {
        break missingId;
      }

      id = R.id.go_right;
      ImageView goRight = ViewBindings.findChildViewById(rootView, id);
      if (goRight == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException.
      return new PresentationSliderBinding((FrameLayout) rootView, pager, goLeft, goRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
