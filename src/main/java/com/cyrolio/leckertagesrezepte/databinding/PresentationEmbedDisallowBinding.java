/*
 * Holds typed references to the views of the presentation_embed_disallow layout, whose root is a
 * LinearLayout holding a Button under R.id.confirm. inflate creates the views and delegates to
 * bind. bind looks up the button and builds the instance through the private constructor, or
 * throws if the button is absent.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_embed_disallow: the button that disallows an embed vendor again.
 */
public final class PresentationEmbedDisallowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button under R.id.confirm. Click handling is not set here and is left to whoever holds the
   * binding.
   */
  @NonNull
  public final Button confirm;

  private PresentationEmbedDisallowBinding(@NonNull LinearLayout rootView, @NonNull Button confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationEmbedDisallowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationEmbedDisallowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root is sized for the parent without being added yet.
    // The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.presentation_embed_disallow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationEmbedDisallowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named.
    int id;
    missingId: {
      id = R.id.confirm;
      // The lookup checks the root's descendants, so the root LinearLayout itself is never
      // matched.
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a view of another
      // type.
      return new PresentationEmbedDisallowBinding((LinearLayout) rootView, confirm);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
