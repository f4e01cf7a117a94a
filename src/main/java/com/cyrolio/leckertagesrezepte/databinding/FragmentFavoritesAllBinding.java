/*
 * Binds the fragment_favorites_all layout, whose ConstraintLayout root must contain one
 * RecyclerView with ID favorite_all_list. inflate inflates the layout and delegates to bind, which
 * either returns the binding or throws NullPointerException naming the missing ID.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentFavoritesAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteAllList;

  private FragmentFavoritesAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteAllList) {
    this.rootView = rootView;
    this.favoriteAllList = favoriteAllList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below does the attaching, so bind always
    // receives the bare root.
    View root = inflater.inflate(R.layout.fragment_favorites_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favorite_all_list;
      RecyclerView favoriteAllList = rootView.findViewById(id);
      if (favoriteAllList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. This
      // check is separate from the ID check above.
      return new FragmentFavoritesAllBinding((ConstraintLayout) rootView, favoriteAllList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
