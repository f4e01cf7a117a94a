/*
 * Finds the web view and loading bar by id in the given root view, assigns them to a
 * DataProtectionFragment, and sets both fields back to null on unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

@SuppressWarnings("WeakerAccess")
public class DataProtectionFragment_ViewBinding implements Unbinder {
  private DataProtectionFragment target;

  public DataProtectionFragment_ViewBinding(DataProtectionFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.imprint_webview, "field 'mWebView'", WebView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.imprint_loading_bar, "field 'mLoadingBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DataProtectionFragment target = this.target;
    // unbind works once per binding: the stored target is cleared, so a second call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingBar = null;
  }
}
