/*
 * Wraps the more-options layout, a ConstraintLayout root with one required text view, as typed
 * final fields. The inflate overloads build the tree from R.layout.fragment_more_options and
 * delegate to bind. bind looks up the text view by ID and either returns the binding or throws.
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

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSearch;

  private FragmentMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not resolved against any
    // container, so the caller must supply layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    missingId: {
      // If no view has this ID, the break leaves id set to it, so the message reads like "Missing
      // required view with ID: <package>:id/textSearch".
      id = R.id.textSearch;
      TextView textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      return new FragmentMoreOptionsBinding((ConstraintLayout) rootView, textSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
