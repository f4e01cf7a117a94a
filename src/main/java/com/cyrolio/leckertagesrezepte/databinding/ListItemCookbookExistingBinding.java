/*
 * Binds the list_item_cookbook_existing layout, which holds a check icon, a rounded image and a
 * name text inside a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves these three children by id and throws NullPointerException with the resource name of
 * the first one that is absent. The cookbookExisting field is not looked up; it is the root
 * itself, so it and getRoot() return the same object.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemCookbookExistingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cookbookCheckIcon;

  /**
   * This is the same instance as rootView; bind assigns the cast root here instead of searching
   * for an id.
   */
  @NonNull
  public final LinearLayout cookbookExisting;

  @NonNull
  public final RoundedImageView cookbookExistingImg;

  @NonNull
  public final TextView cookbookExistingName;

  private ListItemCookbookExistingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cookbookCheckIcon, @NonNull LinearLayout cookbookExisting,
      @NonNull RoundedImageView cookbookExistingImg, @NonNull TextView cookbookExistingName) {
    this.rootView = rootView;
    this.cookbookCheckIcon = cookbookCheckIcon;
    this.cookbookExisting = cookbookExisting;
    this.cookbookExistingImg = cookbookExistingImg;
    this.cookbookExistingName = cookbookExistingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCookbookExistingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCookbookExistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cookbook_existing, parent, false);
    // Attaching is done here rather than by the inflater, and it requires a non-null parent when
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCookbookExistingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cookbook_check_icon;
      ImageView cookbookCheckIcon = rootView.findViewById(id);
      if (cookbookCheckIcon == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the check icon has been found. id is left unchanged by this
      // step.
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

      // rootView is passed in twice, once as the private root and once, already cast, as
      // cookbookExisting.
      return new ListItemCookbookExistingBinding((LinearLayout) rootView, cookbookCheckIcon,
          rootView_, cookbookExistingImg, cookbookExistingName);
    }
    // id still holds whichever of the three lookups failed; for example, it is
    // R.id.cookbook_existing_name when only the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
