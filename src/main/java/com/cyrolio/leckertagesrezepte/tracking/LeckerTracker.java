package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.util.ConsentUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends events and screen views to Google Analytics only while ConsentUtils reports consent. The
 * check runs before every hit, so a change in consent takes effect on the next call.
 */
public class LeckerTracker{

    public static final String TRACKING_NAME_IMPRINT = "Impressum";
    public static final String TRACKING_NAME_CONTACT = "Kontakt";
    public static final String TRACKING_NAME_TERMS_OF_USE = "Nutzungsbedingungen";
    public static final String TRACKING_NAME_DATA_PROTECTION = "Datenschutz";
    public static final String TRACKING_NAME_PRIVACY = "Nutzungsbedingungen & Datenschutz";
    public static final String TRACKING_NAME_FAQ = "FAQ";

    public static final String TRACKING_NAME_FEED = "Tagesrezepte";
    public static final String TRACKING_NAME_SEARCH = "Rezeptsuche";
    public static final String TRACKING_NAME_SEARCH_RESULT = "Ergebnisse";
    public static final String TRACKING_NAME_RECIPE_DETAIL = "Rezept";

    public static final String TRACKING_NAME_SHOPPING_LIST = "Einkaufsliste";
    public static final String TRACKING_NAME_FAVORITES = "Favoriten";
    public static final String TRACKING_NAME_COOK_BOOK = "Kochbuch";

    public static final String TRACKING_NAME_SETTINGS = "Einstellungen";
    public static final String TRACKING_NAME_RECIPE_PACKAGES = "Rezeptpakete";
    public static final String TRACKING_NAME_RECIPE_PACKAGE = "Rezeptpaket";

    /**
     * These strings are sent exactly as written. Changing one changes the name recorded in
     * analytics.
     */
    public static final String TRACKING_CATEGORY_PUSH_NOTIFICATION = "Push Notification";
    public static final String TRACKING_ACTION_PUSH_RECEIVED = "Received and opened";


    private Context mContext;

    /* Analytics */
    private GoogleAnalytics mGoogleAnalytics;
    private Tracker mGoogleAnalyticsTracker;
    private Settings mSettings;

    /**
     * The analytics tracker is built here, before any consent check. Consent only controls whether
     * hits are sent.
     */
    public LeckerTracker(Context context, Settings settings) {
        mContext = context;
        mSettings = settings;
        initTrackers();
    }

    private void initTrackers() {
        initGoogleAnalyticsTracker(mContext);

    }

    private void initGoogleAnalyticsTracker(Context context) {
        mGoogleAnalytics = GoogleAnalytics.getInstance(context);
        // Tracker settings come from the XML resource. IP anonymization then applies to every hit
        // this tracker sends.
        mGoogleAnalyticsTracker = mGoogleAnalytics.newTracker(R.xml.google_analytics_tracker);
        mGoogleAnalyticsTracker.setAnonymizeIp(true);
    }

    /**
     * Sends the event with no label and no value.
     */
    public void trackEvent(String category, String action) {
        trackEvent(category, action, null, -1);
    }

    public void trackEvent(String category, String action, String label) {
        trackEvent(category, action, label, -1);
    }


    /**
     * -1 is the "no value" marker, so a real value of -1 can never be sent. A null label is left
     * off the event.
     */
    private void trackEvent(String category, String action, String label, long value) {
        if (!ConsentUtils.Companion.gaHasConsent()) return;

        // Google Analytics
        if (mGoogleAnalyticsTracker != null) {
            HitBuilders.EventBuilder event =
                    new HitBuilders.EventBuilder(category, action);
            if (label != null)
                event.setLabel(label);
            if (value != -1)
                event.setValue(value);

            mGoogleAnalyticsTracker.send(event.build());
        }

    }


    public void trackView(final String screenName) {
        if (!ConsentUtils.Companion.gaHasConsent()) return;

        // A null or empty screen name is dropped and nothing is sent.
        if(screenName == null || screenName.isEmpty()) return;
        if (mGoogleAnalyticsTracker != null) {
            // The screen name stays set on the tracker, so later hits also carry it until the next
            // view sets another.
            mGoogleAnalyticsTracker.setScreenName(screenName);
            mGoogleAnalyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
