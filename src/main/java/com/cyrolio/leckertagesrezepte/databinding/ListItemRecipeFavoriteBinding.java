/*
 * Wraps the favorite-recipe row in typed fields. Its LinearLayout root is also exposed as
 * recipeFavorite and holds a MelsalixAdView, a RoundedImageView and two TextViews for meal type
 * and title. inflate builds the view and delegates to bind. bind casts the root first, then finds
 * the four children in order. It stops at the first absent ID with a NullPointerException naming
 * that resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsalix.adIntegration.MelsalixAdView;

public final class ListItemRecipeFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recipeFavorite;

  /**
   * The ad view is a required child: a layout without this ID makes bind throw instead of leaving
   * the field null.
   */
  @NonNull
  public final MelsalixAdView recipeFavoriteAdFrameLayout;

  @NonNull
  public final RoundedImageView recipeFavoriteImg;

  @NonNull
  public final TextView recipeFavoriteMealType;

  @NonNull
  public final TextView recipeFavoriteTitle;

  private ListItemRecipeFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recipeFavorite,
      @NonNull MelsalixAdView recipeFavoriteAdFrameLayout,
      @NonNull RoundedImageView recipeFavoriteImg, @NonNull TextView recipeFavoriteMealType,
      @NonNull TextView recipeFavoriteTitle) {
    this.rootView = rootView;
    this.recipeFavorite = recipeFavorite;
    this.recipeFavoriteAdFrameLayout = recipeFavoriteAdFrameLayout;
    this.recipeFavoriteImg = recipeFavoriteImg;
    this.recipeFavoriteMealType = recipeFavoriteMealType;
    this.recipeFavoriteTitle = recipeFavoriteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecipeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent-derived layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecipeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the inflated root. addView below attaches it,
    // which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_recipe_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecipeFavoriteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root of the wrong type throws
            // ClassCastException even if all children exist.
            LinearLayout recipeFavorite = (LinearLayout) rootView;
            id = R.id.recipe_favorite_ad_frame_layout;
            // The assignment casts findViewById's result to the field's type. A view with this ID
            // but another class throws ClassCastException rather than taking the missing-view
            // path.
            MelsalixAdView recipeFavoriteAdFrameLayout = rootView.findViewById(id);
            if (recipeFavoriteAdFrameLayout == null) {
                break missingId;
            }
            id = R.id.recipe_favorite_img;
            RoundedImageView recipeFavoriteImg = rootView.findViewById(id);
            if (recipeFavoriteImg == null) {
                break missingId;
            }
            id = R.id.recipe_favorite_meal_type;
            TextView recipeFavoriteMealType = rootView.findViewById(id);
            if (recipeFavoriteMealType == null) {
                break missingId;
            }
            id = R.id.recipe_favorite_title;
            TextView recipeFavoriteTitle = rootView.findViewById(id);
            if (recipeFavoriteTitle == null) {
                break missingId;
            }
            // rootView and recipeFavorite are the same LinearLayout, so the binding holds one root
            // under two names.
            return new ListItemRecipeFavoriteBinding((LinearLayout) rootView, recipeFavorite,
                            recipeFavoriteAdFrameLayout, recipeFavoriteImg, recipeFavoriteMealType,
                            recipeFavoriteTitle);
        }
        // Only the first missing ID is reported. For example, if both the image and the title are
        // absent, the message names the image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
