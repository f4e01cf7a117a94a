/*
 * Exposes the left arrow, the page number text and the right arrow of the pagination layout
 * through fields. Both inflate overloads end in bind. bind looks up the three views in layout
 * order and builds the binding only when all of them are present. Otherwise it throws an exception
 * naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_pagination: page number between the previous and next controls.
 */
public final class PresentationPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goLeft;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ImageView goRight;

  private PresentationPaginationBinding(@NonNull LinearLayout rootView, @NonNull ImageView goLeft, @NonNull TextView pageNumber, @NonNull ImageView goRight) {
    this.rootView = rootView;
    this.goLeft = goLeft;
    this.pageNumber = pageNumber;
    this.goRight = goRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params.
    // Attaching is done by hand afterwards so that bind receives this root.
    View root = inflater.inflate(R.layout.presentation_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationPaginationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Each lookup first sets id and then breaks out if the view is null. id therefore always holds
    // the id that failed, and later lookups are skipped.
    missingId: {
      id = R.id.go_left;
      ImageView goLeft = ViewBindings.findChildViewById(rootView, id);
      if (goLeft == null) {
        break missingId;
      }

      // For example, if go_left is found but page_number is missing, the break leaves id as
      // R.id.page_number. The message names page_number, and go_right is never searched.
      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.go_right;
      ImageView goRight = ViewBindings.findChildViewById(rootView, id);
      if (goRight == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException.
      return new PresentationPaginationBinding((LinearLayout) rootView, goLeft, pageNumber, goRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
