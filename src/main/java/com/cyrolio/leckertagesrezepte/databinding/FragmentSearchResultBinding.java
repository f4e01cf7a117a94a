/*
 * Wraps the search-result layout, a RelativeLayout root holding a toolbar, a no-result text view,
 * a recycler list of recipes and a search view, as typed final fields. The inflate overloads
 * inflate R.layout.fragment_search_result and pass the tree to bind. bind resolves the four
 * children in order and builds the binding only when all are present. The private constructor
 * means every instance carries non-null views.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final TextView searchResultNoResult;

  @NonNull
  public final RecyclerView searchResultRecipesList;

  @NonNull
  public final SearchView searchViewResult;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull TextView searchResultNoResult,
      @NonNull RecyclerView searchResultRecipesList, @NonNull SearchView searchViewResult) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.searchResultNoResult = searchResultNoResult;
    this.searchResultRecipesList = searchResultRecipesList;
    this.searchViewResult = searchViewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; a non-null parent only shapes the root's layout
   * parameters. When attachToParent is true the view is added afterwards, so a null parent would
   * fail at addView.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The order decides which ID is reported. With the toolbar present but both
    // search_result_no_result and search_view_result absent, the message names
    // search_result_no_result, the first failed lookup.
    missingId: {
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.search_result_no_result;
      TextView searchResultNoResult = rootView.findViewById(id);
      if (searchResultNoResult == null) {
        break missingId;
      }

      id = R.id.search_result_recipes_list;
      RecyclerView searchResultRecipesList = rootView.findViewById(id);
      if (searchResultRecipesList == null) {
        break missingId;
      }

      id = R.id.search_view_result;
      SearchView searchViewResult = rootView.findViewById(id);
      if (searchViewResult == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, baseFragmentToolbar,
          searchResultNoResult, searchResultRecipesList, searchViewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
