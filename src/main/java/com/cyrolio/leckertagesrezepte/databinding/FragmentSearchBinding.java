/*
 * Wraps the search layout, a RelativeLayout root exposed as typed final fields. The root holds a
 * search view, two ad views, three text views and a recycler list of searched words. The inflate
 * overloads inflate R.layout.fragment_search and hand the tree to bind. bind looks up the children
 * in declaration order and constructs the binding only when every one is found; otherwise it
 * throws a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView searchDialog;

  @NonNull
  public final MelsalixAdView searchFrameLayoutAdBelowHeader;

  @NonNull
  public final MelsalixAdView searchFrameLayoutAdBelowSearchedWords;

  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final TextView searchHelp;

  @NonNull
  public final TextView searchLastResults;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView searchSearchedWords;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView searchDialog,
      @NonNull MelsalixAdView searchFrameLayoutAdBelowHeader,
      @NonNull MelsalixAdView searchFrameLayoutAdBelowSearchedWords,
      @NonNull TextView searchHeader, @NonNull TextView searchHelp,
      @NonNull TextView searchLastResults, @NonNull RelativeLayout searchLayout,
      @NonNull RecyclerView searchSearchedWords) {
    this.rootView = rootView;
    this.searchDialog = searchDialog;
    this.searchFrameLayoutAdBelowHeader = searchFrameLayoutAdBelowHeader;
    this.searchFrameLayoutAdBelowSearchedWords = searchFrameLayoutAdBelowSearchedWords;
    this.searchHeader = searchHeader;
    this.searchHelp = searchHelp;
    this.searchLastResults = searchLastResults;
    this.searchLayout = searchLayout;
    this.searchSearchedWords = searchSearchedWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false, so a parent only contributes layout
   * parameters. The view is added afterwards only when attachToParent is true, and that case
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_dialog;
      SearchView searchDialog = rootView.findViewById(id);
      if (searchDialog == null) {
        break missingId;
      }

      id = R.id.search_frame_layout_ad_below_header;
      // The ad views are checked like any other child. If search_frame_layout_ad_below_header is
      // absent, id stays on that value and the error names it before any text view is examined.
      MelsalixAdView searchFrameLayoutAdBelowHeader = rootView.findViewById(id);
      if (searchFrameLayoutAdBelowHeader == null) {
        break missingId;
      }

      id = R.id.search_frame_layout_ad_below_searched_words;
      MelsalixAdView searchFrameLayoutAdBelowSearchedWords = rootView.findViewById(id);
      if (searchFrameLayoutAdBelowSearchedWords == null) {
        break missingId;
      }

      id = R.id.search_header;
      TextView searchHeader = rootView.findViewById(id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.search_help;
      TextView searchHelp = rootView.findViewById(id);
      if (searchHelp == null) {
        break missingId;
      }

      id = R.id.search_last_results;
      TextView searchLastResults = rootView.findViewById(id);
      if (searchLastResults == null) {
        break missingId;
      }

      // The root is cast before the final lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if search_searched_words is also missing.
      RelativeLayout searchLayout = (RelativeLayout) rootView;

      id = R.id.search_searched_words;
      RecyclerView searchSearchedWords = rootView.findViewById(id);
      if (searchSearchedWords == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this and searchLayout refer to the same
      // object.
      return new FragmentSearchBinding((RelativeLayout) rootView, searchDialog,
          searchFrameLayoutAdBelowHeader, searchFrameLayoutAdBelowSearchedWords, searchHeader,
          searchHelp, searchLastResults, searchLayout, searchSearchedWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
