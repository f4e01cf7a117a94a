/*
 * Binds the search result list and a TextView into the fragment and releases both on unbind. The
 * TextView is looked up alongside the list, so the layout must contain it even when results are
 * present.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.mNoResult = Utils.findRequiredViewAsType(source, R.id.search_result_no_result, "field 'mNoResult'", TextView.class);
    target.mListOfRecipesRecycler = Utils.findRequiredViewAsType(source, R.id.search_result_recipes_list, "field 'mListOfRecipesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResult = null;
    target.mListOfRecipesRecycler = null;
  }
}
