/*
 * Binds the presentation_recipemeta layout: a ConstraintLayout root holding three Barriers, six
 * TextViews for cooking time, idle time and difficulty and their labels, a MaterialRatingBar with
 * a rating text, and a plain View topSeparator. inflate inflates the layout and passes the root to
 * bind. bind looks up all twelve children by id in a fixed order and builds the holder only when
 * each one is present. Otherwise it throws with the resource name of the first missing id. Every
 * field is final and set once in the private constructor.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class PresentationRecipemetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are constraint helpers rather than drawn content, yet bind still requires each of
   * them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView cookingTime;

  @NonNull
  public final TextView cookingTimeLabel;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final TextView difficultyLabel;

  @NonNull
  public final TextView idleTime;

  @NonNull
  public final TextView idleTimeLabel;

  /**
   * The lookup's generic return type is inferred as MaterialRatingBar, so a view with this id of
   * another type makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final TextView ratingText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View topSeparator;

  private PresentationRecipemetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull TextView cookingTime, @NonNull TextView cookingTimeLabel,
      @NonNull TextView difficulty, @NonNull TextView difficultyLabel, @NonNull TextView idleTime,
      @NonNull TextView idleTimeLabel, @NonNull MaterialRatingBar rating,
      @NonNull TextView ratingText, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.cookingTime = cookingTime;
    this.cookingTimeLabel = cookingTimeLabel;
    this.difficulty = difficulty;
    this.difficultyLabel = difficultyLabel;
    this.idleTime = idleTime;
    this.idleTimeLabel = idleTimeLabel;
    this.rating = rating;
    this.ratingText = ratingText;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationRecipemetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationRecipemetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attaching is requested, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.presentation_recipemeta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationRecipemetaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw with id still set. For example, a layout lacking only
    // idle_time_label leaves id equal to R.id.idle_time_label, and the message names it.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cooking_time;
      TextView cookingTime = ViewBindings.findChildViewById(rootView, id);
      if (cookingTime == null) {
        break missingId;
      }

      id = R.id.cooking_time_label;
      TextView cookingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookingTimeLabel == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficulty_label;
      TextView difficultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLabel == null) {
        break missingId;
      }

      id = R.id.idle_time;
      TextView idleTime = ViewBindings.findChildViewById(rootView, id);
      if (idleTime == null) {
        break missingId;
      }

      id = R.id.idle_time_label;
      TextView idleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeLabel == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.top_separator;
      // The search runs under the root and does not include it, so the root ConstraintLayout
      // cannot itself serve as topSeparator.
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PresentationRecipemetaBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, cookingTime, cookingTimeLabel, difficulty, difficultyLabel, idleTime,
          idleTimeLabel, rating, ratingText, topSeparator);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
