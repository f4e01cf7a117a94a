/*
 * Wraps the shopping-list ingredient row in typed fields. Its ConstraintLayout root is also
 * exposed as shoppingListIngredientLayout and holds an ImageView checkbox plus name and quantity
 * TextViews. inflate delegates to bind, which looks up the checkbox first. Next it casts the root,
 * then finds the name and quantity. Any absent child ends in a NullPointerException naming its
 * resource.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class ListItemShoppingListIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox is a plain ImageView, so the binding exposes it only as an image view.
   */
  @NonNull
  public final ImageView shoppingListIngredientCheckbox;

  @NonNull
  public final ConstraintLayout shoppingListIngredientLayout;

  @NonNull
  public final TextView shoppingListIngredientName;

  @NonNull
  public final TextView shoppingListIngredientQuantity;

  private ListItemShoppingListIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shoppingListIngredientCheckbox,
      @NonNull ConstraintLayout shoppingListIngredientLayout,
      @NonNull TextView shoppingListIngredientName,
      @NonNull TextView shoppingListIngredientQuantity) {
    this.rootView = rootView;
    this.shoppingListIngredientCheckbox = shoppingListIngredientCheckbox;
    this.shoppingListIngredientLayout = shoppingListIngredientLayout;
    this.shoppingListIngredientName = shoppingListIngredientName;
    this.shoppingListIngredientQuantity = shoppingListIngredientQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShoppingListIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShoppingListIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_shopping_list_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShoppingListIngredientBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID reported in the exception.
        int id;
        missingId: {
            // The checkbox lookup comes before the root cast. A missing checkbox is therefore
            // reported by name even when the root has the wrong type.
            id = R.id.shopping_list_ingredient_checkbox;
            ImageView shoppingListIngredientCheckbox = rootView.findViewById(id);
            if (shoppingListIngredientCheckbox == null) {
                break missingId;
            }
            // The root doubles as the layout field. A non-ConstraintLayout root throws
            // ClassCastException here, after the checkbox was found but before name and quantity
            // are checked.
            ConstraintLayout shoppingListIngredientLayout = (ConstraintLayout) rootView;
            id = R.id.shopping_list_ingredient_name;
            TextView shoppingListIngredientName = rootView.findViewById(id);
            if (shoppingListIngredientName == null) {
                break missingId;
            }
            id = R.id.shopping_list_ingredient_quantity;
            TextView shoppingListIngredientQuantity = rootView.findViewById(id);
            if (shoppingListIngredientQuantity == null) {
                break missingId;
            }
            // rootView and shoppingListIngredientLayout are the same object passed twice.
            return new ListItemShoppingListIngredientBinding((ConstraintLayout) rootView,
                            shoppingListIngredientCheckbox, shoppingListIngredientLayout,
                            shoppingListIngredientName, shoppingListIngredientQuantity);
        }
        // The message carries the resource name of whichever lookup failed first in the order
        // checkbox, name, quantity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
