/*
 * Binds a layout whose root is a FrameLayout and exposes that root under two fields, rootView and
 * advertisement, which hold the same object. bind does no id lookup, only a null check and a cast.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class ListItemAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root itself. Changes made through
   * either field affect the one view.
   */
  @NonNull
  public final FrameLayout advertisement;

  private ListItemAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advertisement) {
    this.rootView = rootView;
    this.advertisement = advertisement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdvertisementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. The advertisement view is the layout root, so the root is
    // cast once and the result passed twice.
    FrameLayout advertisement = (FrameLayout) rootView;

    return new ListItemAdvertisementBinding((FrameLayout) rootView, advertisement);
  }
}
