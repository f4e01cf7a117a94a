/*
 * Wraps a component_diet_icon_compact tree, a FrameLayout root around one ImageView with id icon;
 * inflate builds the tree, and bind checks for the icon and returns both, or throws with the
 * missing id's resource name.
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
 * Binds component_diet_icon_compact: one diet icon.
 */
public final class ComponentDietIconCompactBinding implements ViewBinding {
  /**
   * The FrameLayout type here fixes both what getRoot returns and what bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  private ComponentDietIconCompactBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDietIconCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDietIconCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_diet_icon_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDietIconCompactBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ComponentDietIconCompactBinding((FrameLayout) rootView, icon);
    }
    // Only reached through the break, so id is R.id.icon, the one lookup made, and the message
    // ends in its name, such as "...:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
