/*
 * Binds product_deal, one deal card: a LinearLayout root with eight required children, two
 * ImageViews and six TextViews, including the expiration text. Both inflate overloads end in bind.
 * bind looks the children up in a fixed order and either returns a binding that holds them all or
 * throws at the first one it cannot find. The instance keeps no state beyond these view
 * references.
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
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds product_deal: one deal card of a deal group.
 */
public final class ProductDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Looked up second. If expiration is missing, roofline and later views are not searched.
   */
  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView roofline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView primeTag;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView strikePrice;

  @NonNull
  public final TextView savings;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ProductDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView expiration, @NonNull TextView roofline, @NonNull TextView title, @NonNull ImageView primeTag, @NonNull TextView price, @NonNull TextView strikePrice, @NonNull TextView savings) {
    this.rootView = rootView;
    this.image = image;
    this.expiration = expiration;
    this.roofline = roofline;
    this.title = title;
    this.primeTag = primeTag;
    this.price = price;
    this.strikePrice = strikePrice;
    this.savings = savings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card root rather than the parent. Manual attaching needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.product_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDealBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // image is found but expiration is missing, id equals R.id.expiration, and the message names
    // it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.roofline;
      TextView roofline = ViewBindings.findChildViewById(rootView, id);
      if (roofline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.prime_tag;
      ImageView primeTag = ViewBindings.findChildViewById(rootView, id);
      if (primeTag == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.strike_price;
      TextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      id = R.id.savings;
      TextView savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type raises
      // ClassCastException.
      return new ProductDealBinding((LinearLayout) rootView, image, expiration, roofline, title, primeTag, price, strikePrice, savings);
    }
    // Reachable only through a break. Turns id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
