/*
 * Wraps the list_item_faq_question layout, which is a LinearLayout root containing one TextView,
 * faqQuestionText. inflate builds the view tree and forwards the root to bind. bind finds the
 * question text by id and returns a binding that holds it with the root, or throws
 * NullPointerException carrying the resource name of faq_question_text when the view is absent.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class ListItemFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the question TextView; bind rejects a layout that lacks the id faq_question_text.
   */
  @NonNull
  public final TextView faqQuestionText;

  private ListItemFaqQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqQuestionText) {
    this.rootView = rootView;
    this.faqQuestionText = faqQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_faq_question, parent, false);
    // The inflater never attaches the view itself; this explicit addView does, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_question_text;
      TextView faqQuestionText = rootView.findViewById(id);
      if (faqQuestionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new ListItemFaqQuestionBinding((LinearLayout) rootView, faqQuestionText);
    }
    // id can only be R.id.faq_question_text here, because this is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
