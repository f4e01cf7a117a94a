/*
 * Binds the presentation_single_product layout, a ConstraintLayout root whose twelve required
 * children are a Barrier, a Guideline, three ImageViews and seven TextViews. inflate inflates the
 * layout and passes the root to bind. bind looks each child up by id in a fixed order and
 * constructs the holder only when all are found. Otherwise it throws with the resource name of the
 * first missing one. The binding keeps no state beyond these references, which the private
 * constructor sets once.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class PresentationSingleProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Declared as a TextView, so the view with id button must be a TextView or a subclass; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelDecoration;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView primeTag;

  @NonNull
  public final TextView roofline;

  @NonNull
  public final TextView savings;

  @NonNull
  public final TextView strikePrice;

  @NonNull
  public final TextView title;

  /**
   * A Guideline is a layout helper, but bind still requires it, so removing width_50pc from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline width50pc;

  private PresentationSingleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView button, @NonNull ImageView image,
      @NonNull TextView label, @NonNull ImageView labelDecoration, @NonNull TextView price,
      @NonNull ImageView primeTag, @NonNull TextView roofline, @NonNull TextView savings,
      @NonNull TextView strikePrice, @NonNull TextView title, @NonNull Guideline width50pc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.image = image;
    this.label = label;
    this.labelDecoration = labelDecoration;
    this.price = price;
    this.primeTag = primeTag;
    this.roofline = roofline;
    this.savings = savings;
    this.strikePrice = strikePrice;
    this.title = title;
    this.width50pc = width50pc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationSingleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_single_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationSingleProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the throw with id still naming it. For example, a layout
    // lacking strike_price throws after nine successful lookups, and title and width_50pc are
    // never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_decoration;
      ImageView labelDecoration = ViewBindings.findChildViewById(rootView, id);
      if (labelDecoration == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.prime_tag;
      ImageView primeTag = ViewBindings.findChildViewById(rootView, id);
      if (primeTag == null) {
        break missingId;
      }

      id = R.id.roofline;
      TextView roofline = ViewBindings.findChildViewById(rootView, id);
      if (roofline == null) {
        break missingId;
      }

      id = R.id.savings;
      TextView savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      id = R.id.strike_price;
      TextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.width_50pc;
      Guideline width50pc = ViewBindings.findChildViewById(rootView, id);
      if (width50pc == null) {
        break missingId;
      }

      // Casts the root only after all twelve children are found; the constructor stores each
      // reference once.
      return new PresentationSingleProductBinding((ConstraintLayout) rootView, barrier, button,
          image, label, labelDecoration, price, primeTag, roofline, savings, strikePrice, title,
          width50pc);
    }
    // Converts the int id into its qualified package:type/entry name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
