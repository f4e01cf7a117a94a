/*
 * Wraps the list_item_faq_button layout, which is a LinearLayout root holding one TextView,
 * faqButton. inflate inflates the layout and passes the root to bind. bind finds faqButton by id
 * and returns the binding, or throws NullPointerException with the resource name when that view is
 * absent.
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

public final class ListItemFaqButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any TextView subclass with the id faq_button in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView faqButton;

  private ListItemFaqButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView faqButton) {
    this.rootView = rootView;
    this.faqButton = faqButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaqButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_faq_button, parent, false);
    // Attaching happens here, not in the inflater, and it needs a non-null parent when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaqButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_button;
      TextView faqButton = rootView.findViewById(id);
      if (faqButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // faq_button was found.
      return new ListItemFaqButtonBinding((LinearLayout) rootView, faqButton);
    }
    // With a single lookup, id here is always R.id.faq_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
