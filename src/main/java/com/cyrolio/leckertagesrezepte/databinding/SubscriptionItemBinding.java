/*
 * Gives typed access to subscription_item: inflate builds the layout, and bind finds the caption
 * and returns the binding, or throws when the caption is missing.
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

import com.cyrolio.leckertagesrezepte.R;

/**
 * Typed view references for R.layout.subscription_item: one product button of the subscription
 * screen, its caption inside a LinearLayout root.
 */
public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  private SubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only shapes the root's layout params; adding the
    // root to the parent is done by the flag.
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption;
      // View.findViewById matches the root as well as its descendants.
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
      return new SubscriptionItemBinding((LinearLayout) rootView, caption);
    }
    // Here id can only be R.id.caption, the single lookup, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
