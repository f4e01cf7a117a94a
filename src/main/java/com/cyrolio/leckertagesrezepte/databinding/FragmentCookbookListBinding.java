/*
 * Binds the fragment_cookbook_list layout: a LinearLayout root holding a toolbar, a toolbar
 * container, an ad view, a recycler and a search view. inflate builds the tree and passes it to
 * bind, which finds the five views in declaration order and hands them to the private constructor.
 * Callers then use the public final fields.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.melsalix.adIntegration.MelsalixAdView;

public final class FragmentCookbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  /**
   * The lookup casts the found view to this library view type, so the layout's view with this id
   * must be of that class.
   */
  @NonNull
  public final MelsalixAdView cookbookListAdBelowToolbar;

  @NonNull
  public final RecyclerView cookbookListShowRecipesRecycler;

  @NonNull
  public final MaterialSearchView searchViewCookbook;

  @NonNull
  public final FrameLayout toolbarContainer;

  private FragmentCookbookListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull MelsalixAdView cookbookListAdBelowToolbar,
      @NonNull RecyclerView cookbookListShowRecipesRecycler,
      @NonNull MaterialSearchView searchViewCookbook, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.cookbookListAdBelowToolbar = cookbookListAdBelowToolbar;
    this.cookbookListShowRecipesRecycler = cookbookListShowRecipesRecycler;
    this.searchViewCookbook = searchViewCookbook;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes give no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cookbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookbookListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Shares the base_fragment_toolbar id with FragmentContactBinding; findViewById returns the
      // first match in the tree, so if this tree held two views with that id, the first one found
      // would be bound.
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.cookbook_list_ad_below_toolbar;
      MelsalixAdView cookbookListAdBelowToolbar = rootView.findViewById(id);
      if (cookbookListAdBelowToolbar == null) {
        break missingId;
      }

      id = R.id.cookbook_list_show_recipes_recycler;
      RecyclerView cookbookListShowRecipesRecycler = rootView.findViewById(id);
      if (cookbookListShowRecipesRecycler == null) {
        break missingId;
      }

      id = R.id.search_view_cookbook;
      MaterialSearchView searchViewCookbook = rootView.findViewById(id);
      if (searchViewCookbook == null) {
        break missingId;
      }

      // Checked last, so toolbar_container is named only when the four earlier views were all
      // found. For example, a tree missing both the recycler and the container reports
      // cookbook_list_show_recipes_recycler.
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FragmentCookbookListBinding((LinearLayout) rootView, baseFragmentToolbar,
          cookbookListAdBelowToolbar, cookbookListShowRecipesRecycler, searchViewCookbook,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
