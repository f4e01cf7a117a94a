/*
 * Binds a TermsFragment's web view and loading bar to views in its layout and clears them on
 * unbind. Lookups throw at once if an id is missing, and calling unbind a second time throws.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  public TermsFragment_ViewBinding(TermsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.imprint_webview, "field 'mWebView'", WebView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.imprint_loading_bar, "field 'mLoadingBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment no longer holds references to these views. Using either field
    // afterwards sees null.
    target.mWebView = null;
    target.mLoadingBar = null;
  }
}
