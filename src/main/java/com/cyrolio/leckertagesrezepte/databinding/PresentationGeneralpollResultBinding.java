/*
 * Holds typed references to the views of the presentation_generalpoll_result layout: an ImageView,
 * three TextViews and a PercentBar from com.cyrolio.leckertagesrezepte.screen.views, under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind looks the five
 * views up in order and returns a new instance when all are found. Otherwise it throws, naming the
 * first one missing.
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

import com.cyrolio.leckertagesrezepte.screen.views.PercentBar;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_generalpoll_result: one answer with its selector, counts and percent bar.
 */
public final class PresentationGeneralpollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView choice;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView percentage;

  /**
   * PercentBar under R.id.bar1.
   */
  @NonNull
  public final PercentBar bar1;

  /**
   * Private; only bind calls it, after checking each of the five views for null.
   */
  private PresentationGeneralpollResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView selected, @NonNull TextView choice, @NonNull TextView count, @NonNull TextView percentage, @NonNull PercentBar bar1) {
    this.rootView = rootView;
    this.selected = selected;
    this.choice = choice;
    this.count = count;
    this.percentage = percentage;
    this.bar1 = bar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationGeneralpollResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the detached root's binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationGeneralpollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is false whatever attachToParent says. The view is added
    // afterwards by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_generalpoll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationGeneralpollResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Lookup order is selected, choice, count, percentage, bar1. If count and bar1 are both
    // absent, the break happens at count, so the message names count.
    missingId: {
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.choice;
      TextView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.bar1;
      // If the view under R.id.bar1 is not a PercentBar, the assignment throws ClassCastException
      // rather than reaching the missing-view path.
      PercentBar bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new PresentationGeneralpollResultBinding((LinearLayout) rootView, selected, choice, count, percentage, bar1);
    }
    // Reached only after a break. id names the failed lookup, turned into a resource name such as
    // com.cyrolio.leckertagesrezepte:id/percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
