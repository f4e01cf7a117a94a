/*
 * Holds typed references to the app bar, toolbar, RecyclerView, message text and progress bar of
 * the fragment_article_screen layout, whose root must be a CoordinatorLayout. inflate builds the
 * tree from the layout resource and delegates to bind, and bind can also be used on a tree
 * inflated elsewhere. bind finds the five views in a fixed order and fails on the first one
 * missing, so a returned binding always has all five.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentArticleScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar baseFragmentToolbar;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  private FragmentArticleScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialToolbar baseFragmentToolbar,
      @NonNull RecyclerView content, @NonNull TextView message, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.content = content;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order: app_bar, base_fragment_toolbar, content, message, progress. If
      // both message and progress are absent, the break happens at message, so only R.id.message
      // is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.base_fragment_toolbar;
      MaterialToolbar baseFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast is not checked beforehand; a root of another type raises ClassCastException
      // rather than the missing-view error below.
      return new FragmentArticleScreenBinding((CoordinatorLayout) rootView, appBar,
          baseFragmentToolbar, content, message, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
