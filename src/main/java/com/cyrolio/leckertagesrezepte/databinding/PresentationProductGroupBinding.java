/*
 * Binds the presentation_product_group layout, whose root is itself a RecyclerView and which has
 * no other required views, so the binding holds only the root. inflate inflates the layout and
 * passes the root to bind, which checks it for null and casts it.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class PresentationProductGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PresentationProductGroupBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.presentation_product_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationProductGroupBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and yield a binding with a null root; this check
    // makes a null argument fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PresentationProductGroupBinding((RecyclerView) rootView);
  }
}
