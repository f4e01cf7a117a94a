/*
 * Holds typed references to the seven views of the presentation_hotornot layout under a
 * LinearLayout root: a TextView, a ProgressBar, a LinearLayout, two Buttons and two more
 * TextViews. inflate creates the views and passes the root to bind. bind looks the views up one by
 * one in the order of the constructor's parameters. It returns a new instance only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first one not found.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_hotornot: question, vote buttons and result lines.
 */
public final class PresentationHotornotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout container;

  /**
   * Button under R.id.do_vote_yes; the underscored id is mapped to a camel-case field name, as it
   * is for the other three vote views.
   */
  @NonNull
  public final Button doVoteYes;

  @NonNull
  public final Button doVoteNo;

  /**
   * TextView under R.id.did_vote_yes, separate from the Button doVoteYes despite the similar name.
   */
  @NonNull
  public final TextView didVoteYes;

  @NonNull
  public final TextView didVoteNo;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private PresentationHotornotBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull ProgressBar progress, @NonNull LinearLayout container, @NonNull Button doVoteYes, @NonNull Button doVoteNo, @NonNull TextView didVoteYes, @NonNull TextView didVoteNo) {
    this.rootView = rootView;
    this.text = text;
    this.progress = progress;
    this.container = container;
    this.doVoteYes = doVoteYes;
    this.doVoteNo = doVoteNo;
    this.didVoteYes = didVoteYes;
    this.didVoteNo = didVoteNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationHotornotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationHotornotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent is. Attaching is done below and
    // throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.presentation_hotornot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationHotornotBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Lookups run in order: text, progress, container, do_vote_yes, do_vote_no, did_vote_yes,
    // did_vote_no. Each sets id first, so a break leaves id at the failed one. For example, with
    // do_vote_no and did_vote_no both absent, the message names do_vote_no.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.do_vote_yes;
      Button doVoteYes = ViewBindings.findChildViewById(rootView, id);
      if (doVoteYes == null) {
        break missingId;
      }

      id = R.id.do_vote_no;
      Button doVoteNo = ViewBindings.findChildViewById(rootView, id);
      if (doVoteNo == null) {
        break missingId;
      }

      id = R.id.did_vote_yes;
      TextView didVoteYes = ViewBindings.findChildViewById(rootView, id);
      if (didVoteYes == null) {
        break missingId;
      }

      id = R.id.did_vote_no;
      TextView didVoteNo = ViewBindings.findChildViewById(rootView, id);
      if (didVoteNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for another root type.
      return new PresentationHotornotBinding((LinearLayout) rootView, text, progress, container, doVoteYes, doVoteNo, didVoteYes, didVoteNo);
    }
    // Builds the message from the resource name of the failed id, such as
    // com.cyrolio.leckertagesrezepte:id/did_vote_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
