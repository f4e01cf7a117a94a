/*
 * Binds the presentation_product_comparison layout, whose root is a HorizontalScrollView, to typed
 * references for its table, its rows and its caption TextViews. Callers either call inflate, which
 * inflates the layout and hands the new root to bind, or call bind directly on a view tree they
 * already hold. bind looks up each required child by id in a fixed order. It builds the holder
 * only if every one is found, and otherwise throws with the first missing id. The fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

public final class PresentationProductComparisonBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TableRow buttonRow;

  @NonNull
  public final TextView detailsCaption;

  @NonNull
  public final TableRow detailsCaptionRow;

  @NonNull
  public final TableRow detailsRow;

  @NonNull
  public final TextView otherpartnersCaption;

  @NonNull
  public final TableRow otherpartnersCaptionRow;

  @NonNull
  public final TableRow otherpartnersRow;

  @NonNull
  public final TextView proconsCaption;

  @NonNull
  public final TableRow proconsCaptionRow;

  @NonNull
  public final TableRow proconsRow;

  @NonNull
  public final TextView ratingCaption;

  @NonNull
  public final TableRow ratingCaptionRow;

  @NonNull
  public final TableRow ratingRow;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableRow topRow;

  private PresentationProductComparisonBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TableRow buttonRow, @NonNull TextView detailsCaption,
      @NonNull TableRow detailsCaptionRow, @NonNull TableRow detailsRow,
      @NonNull TextView otherpartnersCaption, @NonNull TableRow otherpartnersCaptionRow,
      @NonNull TableRow otherpartnersRow, @NonNull TextView proconsCaption,
      @NonNull TableRow proconsCaptionRow, @NonNull TableRow proconsRow,
      @NonNull TextView ratingCaption, @NonNull TableRow ratingCaptionRow,
      @NonNull TableRow ratingRow, @NonNull HorizontalScrollView scroller,
      @NonNull TableLayout table, @NonNull TableRow topRow) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.detailsCaption = detailsCaption;
    this.detailsCaptionRow = detailsCaptionRow;
    this.detailsRow = detailsRow;
    this.otherpartnersCaption = otherpartnersCaption;
    this.otherpartnersCaptionRow = otherpartnersCaptionRow;
    this.otherpartnersRow = otherpartnersRow;
    this.proconsCaption = proconsCaption;
    this.proconsCaptionRow = proconsCaptionRow;
    this.proconsRow = proconsRow;
    this.ratingCaption = ratingCaption;
    this.ratingCaptionRow = ratingCaptionRow;
    this.ratingRow = ratingRow;
    this.scroller = scroller;
    this.table = table;
    this.topRow = topRow;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationProductComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout root
    // rather than the parent; the parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.presentation_product_comparison, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationProductComparisonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, with id still
    // holding the id that was not found; the return inside is reached only when all fifteen
    // lookups succeed.
    missingId: {
      id = R.id.button_row;
      // If several views are missing, only the first in this lookup order is reported, since the
      // block exits at the first null.
      TableRow buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.details_caption;
      TextView detailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (detailsCaption == null) {
        break missingId;
      }

      id = R.id.details_caption_row;
      TableRow detailsCaptionRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsCaptionRow == null) {
        break missingId;
      }

      id = R.id.details_row;
      TableRow detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.otherpartners_caption;
      TextView otherpartnersCaption = ViewBindings.findChildViewById(rootView, id);
      if (otherpartnersCaption == null) {
        break missingId;
      }

      id = R.id.otherpartners_caption_row;
      TableRow otherpartnersCaptionRow = ViewBindings.findChildViewById(rootView, id);
      if (otherpartnersCaptionRow == null) {
        break missingId;
      }

      id = R.id.otherpartners_row;
      TableRow otherpartnersRow = ViewBindings.findChildViewById(rootView, id);
      if (otherpartnersRow == null) {
        break missingId;
      }

      id = R.id.procons_caption;
      TextView proconsCaption = ViewBindings.findChildViewById(rootView, id);
      if (proconsCaption == null) {
        break missingId;
      }

      id = R.id.procons_caption_row;
      TableRow proconsCaptionRow = ViewBindings.findChildViewById(rootView, id);
      if (proconsCaptionRow == null) {
        break missingId;
      }

      id = R.id.procons_row;
      TableRow proconsRow = ViewBindings.findChildViewById(rootView, id);
      if (proconsRow == null) {
        break missingId;
      }

      id = R.id.rating_caption;
      TextView ratingCaption = ViewBindings.findChildViewById(rootView, id);
      if (ratingCaption == null) {
        break missingId;
      }

      id = R.id.rating_caption_row;
      TableRow ratingCaptionRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingCaptionRow == null) {
        break missingId;
      }

      id = R.id.rating_row;
      TableRow ratingRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingRow == null) {
        break missingId;
      }

      // The root is the scroller, so it is cast instead of searched for; a root that is not a
      // HorizontalScrollView fails here with ClassCastException.
      HorizontalScrollView scroller = (HorizontalScrollView) rootView;

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.top_row;
      TableRow topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and scroller refer to
      // one object.
      return new PresentationProductComparisonBinding((HorizontalScrollView) rootView, buttonRow,
          detailsCaption, detailsCaptionRow, detailsRow, otherpartnersCaption,
          otherpartnersCaptionRow, otherpartnersRow, proconsCaption, proconsCaptionRow, proconsRow,
          ratingCaption, ratingCaptionRow, ratingRow, scroller, table, topRow);
    }
    // getResourceName gives the qualified package:type/entry name, so if only top_row is absent
    // the message ends in id/top_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
