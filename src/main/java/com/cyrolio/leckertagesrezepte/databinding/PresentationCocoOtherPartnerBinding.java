/*
 * Turns presentation_coco_other_partner into a holder with a LinearLayout root, a text TextView
 * and a Button. Each inflate path ends in bind, which finds text, then button, below the root and
 * creates the holder only once both are found; a missing one ends the search and throws
 * NullPointerException with its resource name.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_coco_other_partner: a partner name and the button that opens it.
 */
public final class PresentationCocoOtherPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button button;

  private PresentationCocoOtherPartnerBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull Button button) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationCocoOtherPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationCocoOtherPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent stays false gives the root that parent's layout
    // params; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.presentation_coco_other_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationCocoOtherPartnerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new PresentationCocoOtherPartnerBinding((LinearLayout) rootView, text, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
