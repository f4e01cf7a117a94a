/*
 * Binds the fragment_favorites layout, holding its app bar, sort button, ad view, ViewPager2 with
 * tab layout, and the search field with its clear and filter icons. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind checks
 * each required ID in declaration order and throws NullPointerException naming the first missing
 * one. The root itself serves as favoritesCoordinatorLayout, so it must be a CoordinatorLayout.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsalix.adIntegration.MelsalixAdView;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnSortFavorites;

  /**
   * Refers to the same object as rootView, because bind casts the root for this field instead of
   * looking up an ID.
   */
  @NonNull
  public final CoordinatorLayout favoritesCoordinatorLayout;

  @NonNull
  public final MelsalixAdView favoritesFrameLayoutAdBelowHeader;

  @NonNull
  public final ViewPager2 favoritesPager;

  @NonNull
  public final TabLayout favoritesTabLayout;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchEnvelope;

  /**
   * searchClear and searchFilter are both ImageViews, so swapping them in the constructor call
   * would compile but bind the wrong views.
   */
  @NonNull
  public final ImageView searchFilter;

  @NonNull
  public final EditText searchText;

  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnSortFavorites,
      @NonNull CoordinatorLayout favoritesCoordinatorLayout,
      @NonNull MelsalixAdView favoritesFrameLayoutAdBelowHeader,
      @NonNull ViewPager2 favoritesPager, @NonNull TabLayout favoritesTabLayout,
      @NonNull ImageView searchClear, @NonNull LinearLayout searchEnvelope,
      @NonNull ImageView searchFilter, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSortFavorites = btnSortFavorites;
    this.favoritesCoordinatorLayout = favoritesCoordinatorLayout;
    this.favoritesFrameLayoutAdBelowHeader = favoritesFrameLayoutAdBelowHeader;
    this.favoritesPager = favoritesPager;
    this.favoritesTabLayout = favoritesTabLayout;
    this.searchClear = searchClear;
    this.searchEnvelope = searchEnvelope;
    this.searchFilter = searchFilter;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. A null parent with false behaves like
   * the single-argument overload.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return, so reaching the code after this block always means one lookup
    // returned null and id names it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_sort_favorites;
      ImageButton btnSortFavorites = rootView.findViewById(id);
      if (btnSortFavorites == null) {
        break missingId;
      }

      // No ID lookup and no null check: a root of any other type fails this cast with
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout favoritesCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.favorites_frame_layout_ad_below_header;
      MelsalixAdView favoritesFrameLayoutAdBelowHeader = rootView.findViewById(id);
      if (favoritesFrameLayoutAdBelowHeader == null) {
        break missingId;
      }

      id = R.id.favorites_pager;
      ViewPager2 favoritesPager = rootView.findViewById(id);
      if (favoritesPager == null) {
        break missingId;
      }

      id = R.id.favorites_tab_layout;
      TabLayout favoritesTabLayout = rootView.findViewById(id);
      if (favoritesTabLayout == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_envelope;
      LinearLayout searchEnvelope = rootView.findViewById(id);
      if (searchEnvelope == null) {
        break missingId;
      }

      id = R.id.search_filter;
      ImageView searchFilter = rootView.findViewById(id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place a binding is created, and it
      // runs only after all eight ID lookups have succeeded.
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, appBarLayout,
          btnSortFavorites, favoritesCoordinatorLayout, favoritesFrameLayoutAdBelowHeader,
          favoritesPager, favoritesTabLayout, searchClear, searchEnvelope, searchFilter, searchText);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the exception
    // message shows which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
