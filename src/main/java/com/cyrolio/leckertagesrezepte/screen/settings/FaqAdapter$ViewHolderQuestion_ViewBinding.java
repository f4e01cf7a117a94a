/*
 * Assigns the question-text TextView of a FAQ row to a ViewHolderQuestion, and clears it again on
 * unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class FaqAdapter$ViewHolderQuestion_ViewBinding implements Unbinder {
  private FaqAdapter.ViewHolderQuestion target;

  public FaqAdapter$ViewHolderQuestion_ViewBinding(FaqAdapter.ViewHolderQuestion target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming mQuestionText when the row layout lacks that id or
    // the view is not a TextView.
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.faq_question_text, "field 'mQuestionText'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqAdapter.ViewHolderQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionText = null;
  }
}
