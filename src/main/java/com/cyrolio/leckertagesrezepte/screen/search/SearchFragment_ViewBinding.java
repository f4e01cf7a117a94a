/*
 * Binds the search screen's views into its fragment: a RecyclerView, the SearchView, two ad slots
 * and the root RelativeLayout. Each lookup is required and type-checked, so the layout must supply
 * all five ids with matching types. unbind nulls the same five fields and can run only once per
 * binding.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mSearchedWordsRecycler = Utils.findRequiredViewAsType(source, R.id.search_searched_words, "field 'mSearchedWordsRecycler'", RecyclerView.class);
    // This is the androidx.appcompat SearchView, not android.widget.SearchView; a layout using the
    // framework widget fails the type check.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_dialog, "field 'mSearchView'", SearchView.class);
    // Both ad slots are typed as MelsalixAdView, so the layout must declare that class, not a
    // plain container.
    target.mAdLayoutBelowHeader = Utils.findRequiredViewAsType(source, R.id.search_frame_layout_ad_below_header, "field 'mAdLayoutBelowHeader'", MelsalixAdView.class);
    target.mAdLayoutBelowSearchedWords = Utils.findRequiredViewAsType(source, R.id.search_frame_layout_ad_below_searched_words, "field 'mAdLayoutBelowSearchedWords'", MelsalixAdView.class);
    // The root is checked as RelativeLayout, so changing the root type in the layout means
    // changing this lookup too.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchedWordsRecycler = null;
    target.mSearchView = null;
    target.mAdLayoutBelowHeader = null;
    target.mAdLayoutBelowSearchedWords = null;
    target.mRelativeLayout = null;
  }
}
