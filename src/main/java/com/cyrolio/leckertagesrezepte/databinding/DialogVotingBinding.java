/*
 * Holds typed references to the rating bar and two text views of the dialog_voting layout. The
 * inflate methods build the view tree and pass its root to bind, which looks each view up and
 * returns an immutable holder, or throws if the root lacks any of them or is not a
 * ConstraintLayout.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class DialogVotingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRatingBar dialogRatingBar;

  @NonNull
  public final TextView tvAlreadyVoted;

  @NonNull
  public final TextView tvVotingTitle;

  /**
   * Private, so instances come only from bind after every view was found; the final fields never
   * change afterwards.
   */
  private DialogVotingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRatingBar dialogRatingBar, @NonNull TextView tvAlreadyVoted,
      @NonNull TextView tvVotingTitle) {
    this.rootView = rootView;
    this.dialogRatingBar = dialogRatingBar;
    this.tvAlreadyVoted = tvAlreadyVoted;
    this.tvVotingTitle = tvVotingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies LayoutParams; attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVotingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was not found;
      // e.g. if tv_already_voted is absent, the exception names it and tv_voting_title is never
      // searched.
      id = R.id.dialog_rating_bar;
      MaterialRatingBar dialogRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_already_voted;
      TextView tvAlreadyVoted = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyVoted == null) {
        break missingId;
      }

      id = R.id.tv_voting_title;
      TextView tvVotingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVotingTitle == null) {
        break missingId;
      }

      return new DialogVotingBinding((ConstraintLayout) rootView, dialogRatingBar, tvAlreadyVoted,
          tvVotingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
