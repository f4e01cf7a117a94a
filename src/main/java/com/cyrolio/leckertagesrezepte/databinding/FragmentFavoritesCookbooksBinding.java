/*
 * Binds the fragment_favorites_cookbooks layout, whose FrameLayout root must contain a
 * RecyclerView with ID rv_favorites_cookbooks. Both inflate overloads end in bind, which returns
 * the binding or throws NullPointerException with the missing ID's resource name.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentFavoritesCookbooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFavoritesCookbooks;

  private FragmentFavoritesCookbooksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFavoritesCookbooks) {
    this.rootView = rootView;
    this.rvFavoritesCookbooks = rvFavoritesCookbooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesCookbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesCookbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_cookbooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesCookbooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_favorites_cookbooks;
      RecyclerView rvFavoritesCookbooks = rootView.findViewById(id);
      if (rvFavoritesCookbooks == null) {
        break missingId;
      }

      // Only one lookup can fail, so a thrown exception here always names rv_favorites_cookbooks.
      // A root that is not a FrameLayout fails the cast instead.
      return new FragmentFavoritesCookbooksBinding((FrameLayout) rootView, rvFavoritesCookbooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
