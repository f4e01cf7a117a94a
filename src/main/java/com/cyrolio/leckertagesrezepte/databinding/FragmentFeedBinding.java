/*
 * Wraps the feed layout, whose root is a swipe-to-refresh container holding a recycler list, and
 * exposes both as typed final fields. The inflate overloads build the view tree from
 * R.layout.fragment_feed and pass it to bind. bind can also be called directly on a tree that is
 * already inflated. bind returns a binding only when the list is found under the root, so a caller
 * never sees a null field.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutFeed;

  @NonNull
  public final RecyclerView rvFeed;

  private FragmentFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayoutFeed, @NonNull RecyclerView rvFeed) {
    this.rootView = rootView;
    this.refreshLayoutFeed = refreshLayoutFeed;
    this.rvFeed = rvFeed;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so a non-null parent only supplies
   * layout parameters; the view is added afterwards when attachToParent is true, which requires a
   * non-null parent or addView fails.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // The root view doubles as the refresh layout; a missing child view is reported by its resource name.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
    int id;
    missingId: {
      id = R.id.rv_feed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
        break missingId;
      }
      return new FragmentFeedBinding(swipeRefreshLayout, swipeRefreshLayout, rvFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
