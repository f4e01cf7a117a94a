/*
 * Wraps a layout whose root is itself a TabLayout and which has no child views to look up. Both
 * inflate overloads hand the inflated root to bind. bind only checks the root and casts it.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_tab_strip: a TabLayout root without child views.
 */
public final class PresentationTabStripBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  private PresentationTabStripBinding(@NonNull TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationTabStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind gets the TabLayout itself. It is added to parent
   * afterwards only when attachToParent is true.
   */
  @NonNull
  public static PresentationTabStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_tab_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationTabStripBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failure this method reports itself is a null root,
    // thrown with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a TabLayout.
    return new PresentationTabStripBinding((TabLayout) rootView);
  }
}
