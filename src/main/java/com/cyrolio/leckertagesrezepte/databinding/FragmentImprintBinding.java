/*
 * Wraps the imprint layout, a LinearLayout root holding a toolbar, a progress bar and a web view,
 * as typed final fields. Both inflate overloads turn R.layout.fragment_imprint into a view tree
 * and pass it to bind. bind finds the three children by ID and constructs the binding only when
 * all of them exist. The constructor is private, so inflate and bind are the only ways to get an
 * instance.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.leckertagesrezepte.R;

public final class FragmentImprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar baseFragmentToolbar;

  @NonNull
  public final ProgressBar imprintLoadingBar;

  @NonNull
  public final WebView imprintWebview;

  private FragmentImprintBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar baseFragmentToolbar, @NonNull ProgressBar imprintLoadingBar,
      @NonNull WebView imprintWebview) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.imprintLoadingBar = imprintLoadingBar;
    this.imprintWebview = imprintWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; the parent, if given, only shapes the root's layout
   * parameters. With attachToParent true the view is added afterwards, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base_fragment_toolbar;
      Toolbar baseFragmentToolbar = rootView.findViewById(id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.imprint_loading_bar;
      ProgressBar imprintLoadingBar = rootView.findViewById(id);
      if (imprintLoadingBar == null) {
        break missingId;
      }

      id = R.id.imprint_webview;
      WebView imprintWebview = rootView.findViewById(id);
      if (imprintWebview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentImprintBinding((LinearLayout) rootView, baseFragmentToolbar,
          imprintLoadingBar, imprintWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
