package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends events and screen views to Google Analytics only while the content permissions allow GA
 * tracking. The check runs before every hit, so a change in consent takes effect on the next call.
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

    public static final String TRACKING_CATEGORY_AFFILIATE_LINK = "Affiliate Link";
    public static final String TRACKING_CATEGORY_SHOPPING_WIDGET = "Shopping Widget";
    public static final String TRACKING_CATEGORY_DEALS_WIDGET = "Deals Widget";
    public static final String TRACKING_ACTION_CLICK = "Click";


    private Context mContext;

    /* Analytics */
    private GoogleAnalytics mGoogleAnalytics;
    private Tracker mGoogleAnalyticsTracker;
    private ContentPermissions mContentPermissions = ContentPermissions.Companion.getEmpty();

    /**
     * The analytics tracker is built here, before any consent check. Consent only controls whether
     * hits are sent.
     */
    public LeckerTracker(Context context, ContentPermissions.Provider cpp) {
        mContext = context;
        // The latest permissions are kept for the checks before each hit.
        cpp.getContentPermissions().observeForever(permissions -> mContentPermissions = permissions);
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
        if (!mContentPermissions.getAllowGaTracking()) return;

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
        if (!mContentPermissions.getAllowGaTracking()) return;

        // A null or empty screen name is dropped and nothing is sent.
        if(screenName == null || screenName.isEmpty()) return;
        if (mGoogleAnalyticsTracker != null) {
            // The screen name stays set on the tracker, so later hits also carry it until the next
            // view sets another.
            mGoogleAnalyticsTracker.setScreenName(screenName);
            mGoogleAnalyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * A screen view of an article page under the given screen name. The caller adds the page
     * details and then calls {@link ViewEvent#send()}.
     */
    public ViewEvent newViewEvent(String article) {
        return new ViewEvent(article);
    }

    /** A click on an affiliate link; the url is the event label. */
    public Event affiliateLinkClick(String url) {
        return new Event(TRACKING_CATEGORY_AFFILIATE_LINK, TRACKING_ACTION_CLICK, url);
    }

    /** A click on a product of a shopping widget; the url is the event label. */
    public Event shoppingWidgetClick(String url) {
        return new Event(TRACKING_CATEGORY_SHOPPING_WIDGET, TRACKING_ACTION_CLICK, url);
    }

    /** A click on a product of a deals widget; the url is the event label. */
    public Event dealsWidgetClick(String url) {
        return new Event(TRACKING_CATEGORY_DEALS_WIDGET, TRACKING_ACTION_CLICK, url);
    }

    /**
     * An event that is sent by {@link #track()}, under the same consent check as trackEvent.
     */
    public class Event {
        private final String mCategory;
        private final String mAction;
        private final String mLabel;

        Event(String category, String action, String label) {
            mCategory = category;
            mAction = action;
            mLabel = label;
        }

        public void track() {
            trackEvent(mCategory, mAction, mLabel);
        }
    }

    /**
     * Screen view of an article. The page path and title go into the hit's document path and
     * title; article id, CoCo content and affiliate links into custom dimensions 1 to 3.
     */
    public class ViewEvent {
        private final String mArticle;
        private String mPagePath;
        private String mArticleId;
        private String mContentTitle;
        private boolean mIsCoCoContent;
        private boolean mHasAffiliateLinks;

        ViewEvent(String article) {
            mArticle = article;
        }

        public ViewEvent pagePath(String pagePath) {
            mPagePath = pagePath;
            return this;
        }

        public ViewEvent articleId(String articleId) {
            mArticleId = articleId;
            return this;
        }

        public ViewEvent contentTitle(String contentTitle) {
            mContentTitle = contentTitle;
            return this;
        }

        public ViewEvent isCoCoContent(boolean isCoCoContent) {
            mIsCoCoContent = isCoCoContent;
            return this;
        }

        public ViewEvent hasAffiliateLinks(boolean hasAffiliateLinks) {
            mHasAffiliateLinks = hasAffiliateLinks;
            return this;
        }

        public void send() {
            if (!mContentPermissions.getAllowGaTracking()) return;

            // As in trackView, a view without a screen name is dropped.
            if (mArticle == null || mArticle.isEmpty()) return;
            if (mGoogleAnalyticsTracker != null) {
                mGoogleAnalyticsTracker.setScreenName(mArticle);
                HitBuilders.ScreenViewBuilder view = new HitBuilders.ScreenViewBuilder();
                if (mPagePath != null)
                    view.set("&dp", mPagePath);
                if (mContentTitle != null)
                    view.set("&dt", mContentTitle);
                if (mArticleId != null)
                    view.setCustomDimension(1, mArticleId);
                view.setCustomDimension(2, Boolean.toString(mIsCoCoContent));
                view.setCustomDimension(3, Boolean.toString(mHasAffiliateLinks));
                mGoogleAnalyticsTracker.send(view.build());
            }
        }
    }
}
