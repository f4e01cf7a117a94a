/*
 * Binds the feed screen's pull-to-refresh container and its recipe list into the fragment and
 * clears both on unbind. Lookups run in declaration order, so the first missing id is the one
 * reported.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.feed_recipes_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecipes = Utils.findRequiredViewAsType(source, R.id.feed_recipes_list, "field 'mRecipes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields lets the fragment drop its view references; any fragment code reading
    // them afterwards sees null.
    target.mRefresh = null;
    target.mRecipes = null;
  }
}
