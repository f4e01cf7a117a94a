/*
 * Binds the product_amazon card layout: a LinearLayout root with ten required children, three
 * ImageViews and seven TextViews, one of which is the button. The inflate overloads create the
 * view tree and hand its root to bind. bind looks up each child in a fixed order and builds the
 * binding only when all ten are found. Callers then fill the card through the public fields; the
 * binding keeps no other state.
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
 * Binds product_amazon: one product card of a product group.
 */
public final class ProductAmazonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Looked up second, right after image. Its absence stops bind before any text view is searched.
   */
  @NonNull
  public final ImageView labelDecoration;

  @NonNull
  public final TextView label;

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
   * Declared as a TextView, so the layout's button element must be a TextView or a subclass.
   * Otherwise the generic lookup's assignment raises ClassCastException inside bind.
   */
  @NonNull
  public final TextView button;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private ProductAmazonBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView labelDecoration, @NonNull TextView label, @NonNull TextView roofline, @NonNull TextView title, @NonNull ImageView primeTag, @NonNull TextView price, @NonNull TextView strikePrice, @NonNull TextView savings, @NonNull TextView button) {
    this.rootView = rootView;
    this.image = image;
    this.labelDecoration = labelDecoration;
    this.label = label;
    this.roofline = roofline;
    this.title = title;
    this.primeTag = primeTag;
    this.price = price;
    this.strikePrice = strikePrice;
    this.savings = savings;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the card root rather than the parent. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.product_amazon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAmazonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Each lookup overwrites id before searching, so when a break fires, id names exactly the view
    // that was missing, and later lookups are not attempted. For example, if image and
    // label_decoration are found but label is missing, id equals R.id.label, and the message names
    // label, not roofline or any later view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_decoration;
      ImageView labelDecoration = ViewBindings.findChildViewById(rootView, id);
      if (labelDecoration == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ProductAmazonBinding((LinearLayout) rootView, image, labelDecoration, label, roofline, title, primeTag, price, strikePrice, savings, button);
    }
    // Reachable only through a break. Resolves id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
