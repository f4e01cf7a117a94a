/*
 * Wraps the nutrition-info row layout in typed fields for a text item and a separator view. Its
 * LinearLayout root is also exposed as the data container. Both inflate methods route through
 * bind. bind casts the root, then finds each child by ID and throws with the resource name of the
 * first missing one.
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

public final class ListItemRecipeDetailNutritionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailNutritionInfoData;

  @NonNull
  public final TextView detailNutritionInfoDataItem;

  @NonNull
  public final View detailNutritionInfoDataSeparator;

  private ListItemRecipeDetailNutritionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailNutritionInfoData,
      @NonNull TextView detailNutritionInfoDataItem,
      @NonNull View detailNutritionInfoDataSeparator) {
    this.rootView = rootView;
    this.detailNutritionInfoData = detailNutritionInfoData;
    this.detailNutritionInfoDataItem = detailNutritionInfoDataItem;
    this.detailNutritionInfoDataSeparator = detailNutritionInfoDataSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecipeDetailNutritionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecipeDetailNutritionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_recipe_detail_nutrition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecipeDetailNutritionInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        missingId: {
            // The data container is the root itself, so no lookup is needed. A root that is not a
            // LinearLayout throws ClassCastException here, before any child lookup.
            LinearLayout detailNutritionInfoData = (LinearLayout) rootView;
            id = R.id.detail_nutrition_info_data_item;
            TextView detailNutritionInfoDataItem = rootView.findViewById(id);
            if (detailNutritionInfoDataItem == null) {
                break missingId;
            }
            id = R.id.detail_nutrition_info_data_separator;
            // The separator is typed as a plain View, so any view type with this ID satisfies the
            // lookup.
            View detailNutritionInfoDataSeparator = rootView.findViewById(id);
            if (detailNutritionInfoDataSeparator == null) {
                break missingId;
            }
            // rootView and detailNutritionInfoData are the same object passed twice, so changes
            // through either field affect one view.
            return new ListItemRecipeDetailNutritionInfoBinding((LinearLayout) rootView,
                            detailNutritionInfoData, detailNutritionInfoDataItem,
                            detailNutritionInfoDataSeparator);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
