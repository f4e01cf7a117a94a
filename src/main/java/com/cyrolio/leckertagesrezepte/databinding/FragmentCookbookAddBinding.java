/*
 * Binds the fragment_cookbook_add layout, giving typed handles to its buttons, header text,
 * rounded image, placeholder frame, title and search edit texts, recycler, search clear icon and
 * filler view. inflate builds the tree and hands it to bind, which looks up eleven ids in a fixed
 * order, casts the root for the twelfth field and passes all of them to the private constructor.
 * Instances do not change: every field is final and set once there.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for R.layout.fragment_cookbook_add. Eleven views are looked up by id.
 * The twelfth, cookbookLayoutParent, is the root itself.
 */
public final class FragmentCookbookAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cookbookClose;

  @NonNull
  public final Button cookbookDone;

  @NonNull
  public final TextView cookbookHeader;

  @NonNull
  public final RoundedImageView cookbookImg;

  /**
   * Same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final LinearLayout cookbookLayoutParent;

  @NonNull
  public final RecyclerView cookbookListRecycler;

  @NonNull
  public final FrameLayout cookbookPlaceholderImg;

  @NonNull
  public final EditText cookbookTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View cookbookTransparentFiller;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchEnvelope;

  @NonNull
  public final EditText searchText;

  private FragmentCookbookAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button cookbookClose, @NonNull Button cookbookDone,
      @NonNull TextView cookbookHeader, @NonNull RoundedImageView cookbookImg,
      @NonNull LinearLayout cookbookLayoutParent, @NonNull RecyclerView cookbookListRecycler,
      @NonNull FrameLayout cookbookPlaceholderImg, @NonNull EditText cookbookTitle,
      @NonNull View cookbookTransparentFiller, @NonNull ImageView searchClear,
      @NonNull LinearLayout searchEnvelope, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.cookbookClose = cookbookClose;
    this.cookbookDone = cookbookDone;
    this.cookbookHeader = cookbookHeader;
    this.cookbookImg = cookbookImg;
    this.cookbookLayoutParent = cookbookLayoutParent;
    this.cookbookListRecycler = cookbookListRecycler;
    this.cookbookPlaceholderImg = cookbookPlaceholderImg;
    this.cookbookTitle = cookbookTitle;
    this.cookbookTransparentFiller = cookbookTransparentFiller;
    this.searchClear = searchClear;
    this.searchEnvelope = searchEnvelope;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookbookAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookbookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cookbook_add, parent, false);
    // The inflate call above always passes false, so the view is added only here on request;
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookbookAddBinding bind(@NonNull View rootView) {

    int id;
    // id is reassigned before every lookup, so the exception names the first missing view in this
    // order: close, done, header, image, recycler, placeholder, title, filler, then the search
    // clear button, envelope and text.
    missingId: {
      id = R.id.cookbook_close;
      Button cookbookClose = rootView.findViewById(id);
      if (cookbookClose == null) {
        break missingId;
      }

      id = R.id.cookbook_done;
      Button cookbookDone = rootView.findViewById(id);
      if (cookbookDone == null) {
        break missingId;
      }

      id = R.id.cookbook_header;
      TextView cookbookHeader = rootView.findViewById(id);
      if (cookbookHeader == null) {
        break missingId;
      }

      id = R.id.cookbook_img;
      // findViewById's generic result is cast to RoundedImageView at the assignment, so a view of
      // another class with this id throws ClassCastException, not the missing-view message.
      RoundedImageView cookbookImg = rootView.findViewById(id);
      if (cookbookImg == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break the block. id still holds R.id.cookbook_img here,
      // and a wrong root type throws ClassCastException before the recycler is checked.
      LinearLayout cookbookLayoutParent = (LinearLayout) rootView;

      id = R.id.cookbook_list_recycler;
      RecyclerView cookbookListRecycler = rootView.findViewById(id);
      if (cookbookListRecycler == null) {
        break missingId;
      }

      id = R.id.cookbook_placeholder_img;
      FrameLayout cookbookPlaceholderImg = rootView.findViewById(id);
      if (cookbookPlaceholderImg == null) {
        break missingId;
      }

      id = R.id.cookbook_title;
      EditText cookbookTitle = rootView.findViewById(id);
      if (cookbookTitle == null) {
        break missingId;
      }

      id = R.id.cookbook_transparent_filler;
      View cookbookTransparentFiller = rootView.findViewById(id);
      if (cookbookTransparentFiller == null) {
        break missingId;
      }

      // If the eight earlier views all exist but search_clear does not, id is R.id.search_clear at
      // the break, and getResourceName turns it into the package-qualified name used in the
      // message.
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

      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type (two Buttons, two EditTexts, two LinearLayouts), so a swap would still compile.
      return new FragmentCookbookAddBinding((LinearLayout) rootView, cookbookClose, cookbookDone,
          cookbookHeader, cookbookImg, cookbookLayoutParent, cookbookListRecycler,
          cookbookPlaceholderImg, cookbookTitle, cookbookTransparentFiller, searchClear,
          searchEnvelope, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
