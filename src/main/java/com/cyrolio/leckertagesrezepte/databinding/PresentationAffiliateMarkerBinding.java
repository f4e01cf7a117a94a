/*
 * Binds presentation_affiliate_marker, whose root is itself a TextView, so bind looks up no
 * children and just casts the root. inflate creates the view and passes it through bind.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Binds presentation_affiliate_marker: a static marker line.
 */
public final class PresentationAffiliateMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PresentationAffiliateMarkerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationAffiliateMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationAffiliateMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.presentation_affiliate_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationAffiliateMarkerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named rootView before the cast; a
    // non-TextView root throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PresentationAffiliateMarkerBinding((TextView) rootView);
  }
}
