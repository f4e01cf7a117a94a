/*
 * Binds the list_item_cookbook_new layout, which carries the views of an existing-cookbook row (a
 * rounded image and a name text) plus a FrameLayout with a plus icon. inflate inflates the layout
 * and passes the root to bind. bind casts the root, finds the four children by id and returns a
 * binding, or throws NullPointerException naming the first id it could not find. cookbookExisting
 * is the root LinearLayout itself, not a child that is looked up.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemCookbookNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This shares its instance with rootView and is filled from the cast root, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout cookbookExisting;

  @NonNull
  public final RoundedImageView cookbookExistingImg;

  @NonNull
  public final TextView cookbookExistingName;

  /**
   * The FrameLayout and its plus icon are the two views that this layout has beyond the
   * existing-cookbook views.
   */
  @NonNull
  public final FrameLayout cookbookNew;

  @NonNull
  public final ImageView cookbookNewPlus;

  private ListItemCookbookNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cookbookExisting, @NonNull RoundedImageView cookbookExistingImg,
      @NonNull TextView cookbookExistingName, @NonNull FrameLayout cookbookNew,
      @NonNull ImageView cookbookNewPlus) {
    this.rootView = rootView;
    this.cookbookExisting = cookbookExisting;
    this.cookbookExistingImg = cookbookExistingImg;
    this.cookbookExistingName = cookbookExistingName;
    this.cookbookNew = cookbookNew;
    this.cookbookNewPlus = cookbookNewPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCookbookNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCookbookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cookbook_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCookbookNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first here, so a root of another class fails with ClassCastException
      // before any id is checked. id is still unassigned at this point, but the error path is only
      // reached through a break that follows an assignment, which satisfies Java's
      // definite-assignment rule.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.cookbook_existing_img;
      RoundedImageView cookbookExistingImg = rootView.findViewById(id);
      if (cookbookExistingImg == null) {
        break missingId;
      }

      id = R.id.cookbook_existing_name;
      TextView cookbookExistingName = rootView.findViewById(id);
      if (cookbookExistingName == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several are absent: image, then name,
      // then frame, then plus icon.
      id = R.id.cookbook_new;
      FrameLayout cookbookNew = rootView.findViewById(id);
      if (cookbookNew == null) {
        break missingId;
      }

      id = R.id.cookbook_new_plus;
      ImageView cookbookNewPlus = rootView.findViewById(id);
      if (cookbookNewPlus == null) {
        break missingId;
      }

      // The second argument is the cast root, which fills cookbookExisting.
      return new ListItemCookbookNewBinding((LinearLayout) rootView, rootView_, cookbookExistingImg,
          cookbookExistingName, cookbookNew, cookbookNewPlus);
    }
    // The message carries the full resource name of the id that the failed lookup had just set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
