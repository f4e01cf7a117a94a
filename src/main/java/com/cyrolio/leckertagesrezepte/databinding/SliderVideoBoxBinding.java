/*
 * Gives typed access to slider_video_box: inflate builds the layout and passes its root to bind.
 * bind looks up the video frame first and then the credit text, and wraps both with the
 * LinearLayout root. If either child is missing, binding stops with an exception naming the first
 * lookup that failed.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds slider_video_box: the video frame and its credit.
 */
public final class SliderVideoBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final TextView credit;

  private SliderVideoBoxBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout video, @NonNull TextView credit) {
    this.rootView = rootView;
    this.video = video;
    this.credit = credit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderVideoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the root is added to the parent below,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.slider_video_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderVideoBoxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
      return new SliderVideoBoxBinding((LinearLayout) rootView, video, credit);
    }
    // After a break, id still holds the lookup that failed: with video found and credit missing it
    // is R.id.credit, and getResourceName turns it into its full package:id/credit name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
