/*
 * Wraps a layout whose RelativeLayout root holds a TaboolaWidget. The root is exposed both as the
 * root and as viewTest. inflate delegates to bind, which finds the widget by ID and then casts the
 * root, throwing with the resource name if the widget is missing.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.taboola.android.TaboolaWidget;

public final class TaboolaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TaboolaWidget taboolaWidget;

  /**
   * viewTest is the root itself, not a separate child view.
   */
  @NonNull
  public final RelativeLayout viewTest;

  private TaboolaBinding(@NonNull RelativeLayout rootView, @NonNull TaboolaWidget taboolaWidget,
      @NonNull RelativeLayout viewTest) {
    this.rootView = rootView;
    this.taboolaWidget = taboolaWidget;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root; addView below attaches it and fails on
    // a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.taboola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        missingId: {
            // The widget is the only child looked up, so it is the only ID the exception can name.
            id = R.id.taboola_widget;
            TaboolaWidget taboolaWidget = rootView.findViewById(id);
            if (taboolaWidget == null) {
                break missingId;
            }
            // The root cast follows the widget lookup. A non-RelativeLayout root throws
            // ClassCastException only after the widget was found, and viewTest and rootView end up
            // as the same object.
            RelativeLayout viewTest = (RelativeLayout) rootView;
            return new TaboolaBinding((RelativeLayout) rootView, taboolaWidget, viewTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
