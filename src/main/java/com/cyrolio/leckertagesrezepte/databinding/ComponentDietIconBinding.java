/*
 * Wraps a component_diet_icon tree whose one required child is text_view; bind finds it under the
 * root or throws with its resource name, and the result holds both views.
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
 * Binds component_diet_icon: a caption whose top drawable is the diet icon.
 */
public final class ComponentDietIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ViewBindings.findChildViewById, which searches the root's children and does not match
   * the root itself, so this is a different object from rootView.
   */
  @NonNull
  public final TextView textView;

  private ComponentDietIconBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDietIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDietIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes parent null and attachToParent false, so the root comes back
    // standalone and addView is skipped.
    View root = inflater.inflate(R.layout.component_diet_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDietIconBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that has text_view but is not a LinearLayout
      // fails with ClassCastException, not NullPointerException.
      return new ComponentDietIconBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
