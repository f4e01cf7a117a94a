/*
 * Holds typed references to the views of the presentation_generalpoll layout. inflate creates the
 * views from R.layout.presentation_generalpoll and passes the root to bind. bind finds a TextView,
 * a LinearLayout for the choices, a ProgressBar and a Button, in that order. It returns a new
 * instance only when all four are present, and otherwise reports the first one missing.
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
 * Binds presentation_generalpoll: question, answer rows, progress and vote button.
 */
public final class PresentationGeneralpollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * LinearLayout under R.id.choices. Answer rows can be added to it as children, since it is a
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout choices;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button voteNow;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private PresentationGeneralpollBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull LinearLayout choices, @NonNull ProgressBar progress, @NonNull Button voteNow) {
    this.rootView = rootView;
    this.text = text;
    this.choices = choices;
    this.progress = progress;
    this.voteNow = voteNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationGeneralpollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationGeneralpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply even though attaching happens separately
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.presentation_generalpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationGeneralpollBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. With text present but choices absent, the message names choices.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.choices;
      LinearLayout choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The id vote_now is written with an underscore, while the field is voteNow.
      id = R.id.vote_now;
      Button voteNow = ViewBindings.findChildViewById(rootView, id);
      if (voteNow == null) {
        break missingId;
      }

      return new PresentationGeneralpollBinding((LinearLayout) rootView, text, choices, progress, voteNow);
    }
    // Turns the failed id into its resource name for the message, for example
    // com.cyrolio.leckertagesrezepte:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
