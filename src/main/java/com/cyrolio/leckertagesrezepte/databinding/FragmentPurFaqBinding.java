/*
 * Binds the fragment_pur_faq layout, giving typed access to a toolbar and a single TextView,
 * purFaq, beneath a CoordinatorLayout root. inflate creates the tree and calls bind; bind finds
 * both views or throws with the name of the first missing ID.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPurFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar baseFragmentToolbar;

  @NonNull
  public final TextView purFaq;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private FragmentPurFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar baseFragmentToolbar, @NonNull TextView purFaq) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.purFaq = purFaq;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView does so and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_pur_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The toolbar is searched first, so if both views are missing, base_fragment_toolbar is
      // reported.
      id = R.id.base_fragment_toolbar;
      MaterialToolbar baseFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.pur_faq;
      TextView purFaq = ViewBindings.findChildViewById(rootView, id);
      if (purFaq == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
      return new FragmentPurFaqBinding((CoordinatorLayout) rootView, baseFragmentToolbar, purFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
