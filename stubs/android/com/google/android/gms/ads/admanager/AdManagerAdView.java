/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads SDK).
 * No network: loadAd shows a plain placeholder that says "Anzeige" and reports onAdLoaded on the
 * main thread. With the switch standInFill off (system property standin.ads.fill=false) it answers
 * "no fill" (onAdFailedToLoad) instead. The ad unit id of every load is appended to
 * standInRequests, so tests can see which slots were requested.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdManagerAdView extends FrameLayout {
    /**
     * Checked inside each posted load task, so a test flipping it affects loads not yet run.
     */
    public static volatile boolean standInFill = Boolean.parseBoolean(System.getProperty("standin.ads.fill", "true"));
    public static final List<String> standInRequests = Collections.synchronizedList(new ArrayList<>());

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private AppEventListener mAppEventListener;
    private String mAdUnitId;
    private AdSize[] mAdSizes = new AdSize[0];
    private AdSize mAdSize;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public AppEventListener getAppEventListener() {
        return mAppEventListener;
    }

    public void setAppEventListener(AppEventListener listener) {
        mAppEventListener = listener;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public AdSize[] getAdSizes() {
        return mAdSizes.clone();
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes == null ? new AdSize[0] : adSizes.clone();
    }

    /** The size of the loaded ad, in dp: the placeholder's; null before a load fills. */
    public AdSize getAdSize() {
        return mAdSize;
    }

    public void loadAd(AdManagerAdRequest request) {
        // Logged as "null" when no unit id is set; the SDK requires the id before loadAd.
        standInRequests.add(String.valueOf(mAdUnitId));
        mHandler.post(() -> {
            AdListener listener = mAdListener;
            if (!standInFill) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            showPlaceholder();
            if (listener != null) {
                listener.onAdLoaded();
                // Fired at once here; the SDK reports an impression only once the ad is shown.
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        mAdListener = null;
        mAppEventListener = null;
        removeAllViews();
    }

    private void showPlaceholder() {
        removeAllViews();
        int heightDp = 50;
        mAdSize = AdSize.BANNER;
        // First size taller than 1 dp wins: {SMART_BANNER, MEDIUM_RECTANGLE} skips -2 and gives
        // 250 dp.
        for (AdSize size : mAdSizes) {
            if (size.getHeight() > 1) {
                heightDp = size.getHeight();
                mAdSize = size;
                break;
            }
        }
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getResources().getDisplayMetrics());
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Anzeige");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFFEEEEEE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
    }
}
