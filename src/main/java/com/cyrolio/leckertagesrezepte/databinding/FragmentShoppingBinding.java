/*
 * Collects typed references to the views of the fragment_shopping layout. These are the
 * add-ingredient input and button, the ingredient RecyclerView with its empty-state and remove-all
 * texts, the share icon, the header, and two ad slots of type MelsalixAdView. inflate creates the
 * view tree and passes its root to bind. bind looks up each child by id and either returns a
 * finished binding or throws NullPointerException naming the first absent id.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.melsalix.adIntegration.MelsalixAdView;

/**
 * References to the views of fragment_shopping, including the two MelsalixAdView slots. Every
 * field is non-null once built. shoppingLayout and getRoot() are the same LinearLayout instance.
 */
public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout shoppingAddIngredientButton;

  @NonNull
  public final EditText shoppingAddIngredientText;

  /**
   * This ad slot is found by id like any other view; the result of findViewById is cast implicitly
   * on assignment, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final MelsalixAdView shoppingFrameLayoutAdBelowHeader;

  @NonNull
  public final MelsalixAdView shoppingFrameLayoutAdBelowIngredients;

  @NonNull
  public final TextView shoppingHeader;

  @NonNull
  public final LinearLayout shoppingLayout;

  /**
   * bind only stores the RecyclerView, so setting its adapter and layout manager is left to the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView shoppingListIngredients;

  @NonNull
  public final TextView shoppingListNoIgredients;

  @NonNull
  public final TextView shoppingListRemoveAllIngredients;

  @NonNull
  public final ImageView shoppingShareIngredients;

  /**
   * Private, so every instance comes from bind with all lookups already done.
   */
  private FragmentShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout shoppingAddIngredientButton,
      @NonNull EditText shoppingAddIngredientText,
      @NonNull MelsalixAdView shoppingFrameLayoutAdBelowHeader,
      @NonNull MelsalixAdView shoppingFrameLayoutAdBelowIngredients,
      @NonNull TextView shoppingHeader, @NonNull LinearLayout shoppingLayout,
      @NonNull RecyclerView shoppingListIngredients, @NonNull TextView shoppingListNoIgredients,
      @NonNull TextView shoppingListRemoveAllIngredients, @NonNull ImageView shoppingShareIngredients) {
    this.rootView = rootView;
    this.shoppingAddIngredientButton = shoppingAddIngredientButton;
    this.shoppingAddIngredientText = shoppingAddIngredientText;
    this.shoppingFrameLayoutAdBelowHeader = shoppingFrameLayoutAdBelowHeader;
    this.shoppingFrameLayoutAdBelowIngredients = shoppingFrameLayoutAdBelowIngredients;
    this.shoppingHeader = shoppingHeader;
    this.shoppingLayout = shoppingLayout;
    this.shoppingListIngredients = shoppingListIngredients;
    this.shoppingListNoIgredients = shoppingListNoIgredients;
    this.shoppingListRemoveAllIngredients = shoppingListRemoveAllIngredients;
    this.shoppingShareIngredients = shoppingShareIngredients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from the container, while
    // attach stays false so that the decision is made by the flag below.
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is the value the error path reports
    // after a break.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent; here the
      // add-ingredient button is checked first.
      id = R.id.shopping_add_ingredient_button;
      RelativeLayout shoppingAddIngredientButton = rootView.findViewById(id);
      if (shoppingAddIngredientButton == null) {
        break missingId;
      }

      id = R.id.shopping_add_ingredient_text;
      EditText shoppingAddIngredientText = rootView.findViewById(id);
      if (shoppingAddIngredientText == null) {
        break missingId;
      }

      id = R.id.shopping_frame_layout_ad_below_header;
      MelsalixAdView shoppingFrameLayoutAdBelowHeader = rootView.findViewById(id);
      if (shoppingFrameLayoutAdBelowHeader == null) {
        break missingId;
      }

      id = R.id.shopping_frame_layout_ad_below_ingredients;
      MelsalixAdView shoppingFrameLayoutAdBelowIngredients = rootView.findViewById(id);
      if (shoppingFrameLayoutAdBelowIngredients == null) {
        break missingId;
      }

      id = R.id.shopping_header;
      TextView shoppingHeader = rootView.findViewById(id);
      if (shoppingHeader == null) {
        break missingId;
      }

      // The root layout itself is the shopping layout.
      LinearLayout shoppingLayout = (LinearLayout) rootView;

      // id is not reassigned for shoppingLayout, so the root cast above cannot cause a missing-id
      // error. If the root is not a LinearLayout, that cast throws ClassCastException instead.
      id = R.id.shopping_list_ingredients;
      RecyclerView shoppingListIngredients = rootView.findViewById(id);
      if (shoppingListIngredients == null) {
        break missingId;
      }

      id = R.id.shopping_list_no_igredients;
      TextView shoppingListNoIgredients = rootView.findViewById(id);
      if (shoppingListNoIgredients == null) {
        break missingId;
      }

      id = R.id.shopping_list_remove_all_ingredients;
      TextView shoppingListRemoveAllIngredients = rootView.findViewById(id);
      if (shoppingListRemoveAllIngredients == null) {
        break missingId;
      }

      id = R.id.shopping_share_ingredients;
      ImageView shoppingShareIngredients = rootView.findViewById(id);
      if (shoppingShareIngredients == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order. Several neighbours
      // share a type, such as the three TextViews, so swapping them would compile and silently mix
      // up the views.
      return new FragmentShoppingBinding((LinearLayout) rootView, shoppingAddIngredientButton,
          shoppingAddIngredientText, shoppingFrameLayoutAdBelowHeader,
          shoppingFrameLayoutAdBelowIngredients, shoppingHeader, shoppingLayout,
          shoppingListIngredients, shoppingListNoIgredients, shoppingListRemoveAllIngredients,
          shoppingShareIngredients);
    }
    // This point is only reached by a break, so id names the failed lookup, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
