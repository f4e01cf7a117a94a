/*
 * Shows one web page inside a toolbar screen and sends a tracking event when its view is created.
 * Pages are picked through the Preset enum, whose newFragment passes a title resource, tracking
 * name and URL to the private constructor. After the views are looked up, setViews enables
 * JavaScript, installs a client that shows a loading bar while a page loads and shows load errors
 * as a toast, then loads the URL. Pressing the toolbar home button forwards to the activity's back
 * handling.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cyrolio.leckertagesrezepte.AppComponent;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;

import javax.inject.Inject;

/**
 * Fragment showing relevant information (Imprint, Terms of use, data protection statement)
 */
public final class InformationPageFragment extends TrackedToolbarFragment {

    /**
     * Each constant holds a toolbar title string resource, the name returned by getTrackingName,
     * and the page URL to load.
     */
    public enum Preset {

        IMPRINT(
                R.string.settings_imprint,
                "Impressum",
                "https://www.recipe-site.example/impressum"
        ),
        DATA_PROTECTION_STATEMENT(
                R.string.settings_data_protection,
                "Datenschutz",
                "https://www.recipe-site.example/datenschutz"
        ),
        TERMS_OF_USE(
                R.string.settings_terms_of_use,
                "Nutzungsbedingungen",
                "https://www.recipe-site.example/nutzungsbedingungen"
        ),
        /**
         * The PUR constants reuse the title resources and tracking names of the plain terms and
         * data protection pages, so only the URL tells them apart.
         */
        PUR_TERMS_OF_USE(
                R.string.settings_terms_of_use,
                "Nutzungsbedingungen",
                "https://www.recipe-site.example/agb-pur"
        ),
        PUR_DATA_PROTECTION_STATEMENT(
                R.string.settings_data_protection,
                "Datenschutz",
                "https://www.recipe-site.example/datenschutz-pur"
        ),
        /**
         * This constant and NEWSLETTER share the tracking name "Einstellungen" and differ only in
         * title and URL.
         */
        GEWINNSPIEL(
                R.string.settings_gewinnspiele,
                "Einstellungen",
                "https://www.recipe-site.example/gewinnspiele/"
        ),
        NEWSLETTER(
                R.string.settings_newsletter,
                "Einstellungen",
                "https://www.recipe-site.example/newsletter"
        );

        final int titleResource;
        final String trackingName;
        final String infoPageUrl;

        Preset(int titleResource, String trackingName, String infoPageUrl) {
            this.titleResource = titleResource;
            this.trackingName = trackingName;
            this.infoPageUrl = infoPageUrl;
        }

        public InformationPageFragment newFragment() {
            return new InformationPageFragment(titleResource, trackingName, infoPageUrl);
        }
    }
    
    @Inject
    IOLTracker iolTracker;
	
    private WebView mWebView;
    private ProgressBar mLoadingBar;

    private final int titleResource;
    private final String infoPageUrl;
    private final String trackingName;

    /**
     * The constructor is private, so Preset.newFragment is the only way shown to create this
     * fragment.
     */
    private InformationPageFragment(int titleResource, String trackingName, String infoPageUrl) {
        this.titleResource = titleResource;
        this.trackingName = trackingName;
        this.infoPageUrl = infoPageUrl;
    }

    @Override
    protected void injectSelf(AppComponent component) {
        component.inject(this);
    }

    @Override
    public String getTrackingName() {
        return trackingName;
    }

    @Override
    public String getTitle() {
        // getString reads the fragment's resources, so this only works while the fragment is
        // attached to a context.
        return getString(titleResource);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected is not called for the toolbar items, including the
        // home button handled below.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_imprint,
                container,
                false);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = view.findViewById(R.id.imprint_webview);
        mLoadingBar = view.findViewById(R.id.imprint_loading_bar);
        // Sent every time the view is created, including when coming back from the back stack, not
        // only once per fragment.
        iolTracker.sendIOLEvent("LE_Einstellungen");
        // Must run after the two findViewById calls, because setViews and its client callbacks use
        // both fields.
        setViews();
    }

    private void setViews(){
        // JavaScript is turned on for whatever page infoPageUrl loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at the start of each page load, including pages reached by
                // following links inside the WebView.
                mLoadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The callback can arrive after the fragment has been detached, when getActivity
                // returns null, so the toast is skipped then.
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });
        // The client is set before loading so that the first page load already drives the loading
        // bar and error handling.
        mWebView.loadUrl(infoPageUrl);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Home is treated like the system back button; returning true marks the item as
                // handled.
                requireActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
