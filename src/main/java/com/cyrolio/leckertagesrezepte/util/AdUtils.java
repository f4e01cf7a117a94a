/*
 * Loads banner and interstitial ads through the Melsalix ad classes and puts loaded banners into
 * ad cells that screens hand in. Each screen has an AdInfo pair of top and bottom AdObjects,
 * created on first use and then reused, except the search-result pair, which is new each time. The
 * onResume methods and setCurrentAdInfo make one pair latestAdInfo, which setAdCellTop/Bottom and
 * requestBannerTop/Bottom then act on. onActivityStart must run before any request, because every
 * ad is built with the stored context.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd;
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener;
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView;
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAd;
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener;
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdView;
import com.melsalix.adIntegration.MelsalixAdView;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class AdUtils {
    // Use this flag to turn off all ads
    private final static Boolean DEACTIVATE_ALL_ADS = false;

    /**
     * Targeting lists passed unchanged into each request: the B1 lists go with top slots, the B2
     * lists with bottom slots.
     */
    private final List<String> targetingAfB1 = Arrays.asList("moad2x1", "moad3x1", "moad4x1", "moad6x1", "mpres2x1", "mpres3x1", "mpres4x1", "mpres6x1");
    private final List<String> targetingAfB2 = Arrays.asList("moad2x1", "moad3x1", "moad4x1", "moad6x1", "mrec");

    private final List<String> targetingAsB1 = Collections.singletonList("topmobile");
    private final List<String> targetingAsB2 = Collections.singletonList("topmobile2");

    /**
     * Slot pairs per screen, each filled by its getter on first use; search results have no field
     * because their getter builds a new pair on every call.
     */
    private AdInfo adInfoRecipeList, adInfoDetail, adInfoFavorite, adInfoSearch, adInfoRecipePackage, adInfoCart;
    /**
     * Pair used by setAdCellTop/Bottom and requestBannerTop/Bottom; it is null until an onResume
     * method or a matched class in setCurrentAdInfo sets it, and those methods throw
     * NullPointerException before then.
     */
    private AdInfo latestAdInfo;

    private Context context = null;

    /**
     * Newest interstitial whose load was started; each requestInterstitial call shows it before
     * doing anything else.
     */
    private MelsalixInterstitialAd interstitialAd = null;
    /**
     * Cleared when the newest interstitial has loaded, after which no further interstitial is
     * loaded.
     */
    private Boolean shouldRequestInterstitial = true;


    public AdUtils(Application leckerApplication) {
    }
    /**
     * Must be called before any ad request, since every banner and interstitial is constructed
     * with this context; a later call replaces it for all following requests.
     */
    public void onActivityStart(Context context){
        this.context = context;
    }

    /** RecipeListFragment / Daily recipe list */
    public void onResumeRecipeListFragment() {
        // Only selects the pair; no banner is requested here, so cells and requests come later
        // through setAdCellTop/Bottom and requestBannerTop/Bottom.
        latestAdInfo = getAdInfoRecipeList();
    }

    /** DetailFragment */
    public void onResumeDetailFragment(MelsalixAdView frameLayoutUpper, MelsalixAdView frameLayoutLower, String url) {
        latestAdInfo = getAdInfoDetail();

        // Cells are set before the requests start, so a banner that finishes loading already finds
        // its cell in displayBanner.
        adInfoDetail.bannerTop.bannerCell = frameLayoutUpper;
        adInfoDetail.bannerBottom.bannerCell = frameLayoutLower;

        // The page url goes as content url into the interstitial and both banner requests.
        requestInterstitial(url);
        requestBanner(adInfoDetail.bannerTop, url);
        requestBanner(adInfoDetail.bannerBottom, url);
    }

    /** CookBookListOfRecipesFragment / Only the top banner is requested here. */
    public void onResumeCookBookListOfRecipesFragment(MelsalixAdView frameLayoutUpper) {
        latestAdInfo = getAdInfoFavorite();

        // Shares adInfoFavorite with onResumeFavoritesFragment, so whichever of the two screens
        // resumes last owns the top cell.
        adInfoFavorite.bannerTop.bannerCell = frameLayoutUpper;

        requestBanner(adInfoFavorite.bannerTop);
    }


    /** ShoppingListFragment */
    public void onResumeShoppingListFragment(MelsalixAdView frameLayoutUpper, MelsalixAdView frameLayoutLower, boolean isListEmpty) {
        latestAdInfo = getAdInfoCart();

        adInfoCart.bannerTop.bannerCell = frameLayoutUpper;
        adInfoCart.bannerBottom.bannerCell = frameLayoutLower;

        // No content url is set for any request from this screen.
        requestInterstitial();

        requestBanner(adInfoCart.bannerTop);
        // With an empty list only the top banner is requested, though the bottom cell was still
        // assigned above.
        if (!isListEmpty) {
            requestBanner(adInfoCart.bannerBottom);
        }
    }

    /** SearchFragment */
    public void onResumeSearchFragment(MelsalixAdView frameLayoutUpper, MelsalixAdView frameLayoutLower) {
        latestAdInfo = getAdInfoSearch();

        adInfoSearch.bannerTop.bannerCell = frameLayoutUpper;
        adInfoSearch.bannerBottom.bannerCell = frameLayoutLower;

        // One fixed search page url serves as content url for all three requests.
        requestInterstitial("https://www.recipe-site.example/suche-rezept");
        requestBanner(adInfoSearch.bannerTop, "https://www.recipe-site.example/suche-rezept");
        requestBanner(adInfoSearch.bannerBottom, "https://www.recipe-site.example/suche-rezept");
    }

    /** FavoritesFragment */
    public void onResumeFavoritesFragment(MelsalixAdView frameLayoutUpper){
        latestAdInfo = getAdInfoFavorite();

        adInfoFavorite.bannerTop.bannerCell = frameLayoutUpper;

        requestInterstitial();
        requestBanner(adInfoFavorite.bannerTop);
    }


    public void setCurrentAdInfo(Class fClass) {
        setCurrentAdInfo(fClass, null);
    }

    public void setCurrentAdInfo(Class fClass, @Nullable String url) {
        // Classes are compared by identity; for any other class latestAdInfo stays as it was and
        // that pair's top banner is requested again. Example: RecipePackageFragment.class with a
        // null url stores the store pair and requests store_upper_banner_b1 without content url.
        if (fClass == SearchResultFragment.class) {
            // A fresh pair has no cell yet, so a top banner that loads first waits in its adView
            // until setAdCellTop supplies the cell and displays it.
            latestAdInfo = getAdInfoSearchResult();
        }
        else if (fClass == FavoritesAndCookbooksFragment.class) {
            latestAdInfo = getAdInfoFavorite();
        }
        else if (fClass == RecipePackageGroupFragment.class || fClass == RecipePackageFragment.class) {
            latestAdInfo = getAdRecipePackage();
        }

        // Only the top banner is requested; the bottom one needs a separate requestBannerBottom.
        requestBannerTop(url);
    }


    /**
     * The first call creates the pair with its two ad unit ids and the shared targeting lists;
     * later calls return the same instance, so cells and loaded views carry over between visits.
     */
    private AdInfo getAdInfoRecipeList() {
        if (adInfoRecipeList == null) {
            adInfoRecipeList = new AdInfo(new AdObject("daily_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("daily_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoRecipeList;
    }

    private AdInfo getAdInfoDetail() {
        if (adInfoDetail == null) {
            adInfoDetail = new AdInfo(new AdObject("detail_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("detail_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoDetail;
    }

    private AdInfo getAdInfoFavorite() {
        if (adInfoFavorite == null) {
            adInfoFavorite = new AdInfo(new AdObject("fav_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("fav_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoFavorite;
    }

    private AdInfo getAdInfoSearch() {
        if (adInfoSearch == null) {
            adInfoSearch = new AdInfo(new AdObject("search_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("search_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoSearch;
    }
    private AdInfo getAdInfoSearchResult() {
        // Not cached: a new instance on every call
        return new AdInfo(new AdObject("searchresult_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("searchresult_lower_banner_b2", targetingAfB2, targetingAsB2));
    }


    private AdInfo getAdRecipePackage() {
        if (adInfoRecipePackage == null) {
            adInfoRecipePackage = new AdInfo(new AdObject("store_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("store_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoRecipePackage;
    }

    private AdInfo getAdInfoCart() {
        if (adInfoCart == null) {
            adInfoCart = new AdInfo(new AdObject("cart_upper_banner_b1", targetingAfB1, targetingAsB1), new AdObject("cart_lower_banner_b2", targetingAfB2, targetingAsB2));
        }
        return adInfoCart;
    }


    /**
     * Sets up the provided FrameLayout for ad b1 and displays an already loaded banner in it.
     */
    public void setAdCellTop(MelsalixAdView frameLayout) {
        // If this slot's banner has already loaded it goes into the new cell at once; otherwise
        // the later onAdLoaded places it here.
        latestAdInfo.bannerTop.bannerCell = frameLayout;
        displayBanner(latestAdInfo.bannerTop);
    }

    /**
     * Sets up the provided FrameLayout for ad b2 and displays an already loaded banner in it.
     */
    public void setAdCellBottom(MelsalixAdView frameLayout) {
        // Same as setAdCellTop, for the bottom slot of latestAdInfo.
        latestAdInfo.bannerBottom.bannerCell = frameLayout;
        displayBanner(latestAdInfo.bannerBottom);
    }


    /**
     * Shows the last loaded interstitial ad and loads a new one until one has loaded.
     */
    public void requestInterstitial() {
        requestInterstitial(null);
    }

    /**
     * Each call first shows the kept interstitial, then starts one new load while
     * shouldRequestInterstitial is true. Example: the first call has nothing to show and loads A;
     * once A loads the flag clears, so the second and every later call show A and load nothing.
     */
    public void requestInterstitial(@Nullable String url) {
        // Show the last loaded interstitial ad
        try {
            if (interstitialAd != null)
                interstitialAd.show();
        } catch (NullPointerException e) {
            // nothing to show, proceed
        }

        if (DEACTIVATE_ALL_ADS) { return; }

        // Load the next interstitial ad.
        if (shouldRequestInterstitial) {
            try {
                // The field now points at this request, replacing one that may still be loading.
                final MelsalixInterstitialAd ad = new MelsalixInterstitialAd(context);
                interstitialAd = ad;
                interstitialAd.load("appstart_int", new MelsalixInterstitialAdListener() {

                    @Override
                    public AdManagerAdRequest.Builder onAdRequestBuild() {
                        // Interstitial targeting uses fixed values; only the content url varies
                        // per call.
                        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder()
                                .addCustomTargeting("af", "int")
                                .addCustomTargeting("adslot", "interstitial")
                                .addCustomTargeting("as", "interstitial");

                        if (url != null) {
                            adRequestBuilder.setContentUrl(url);
                        }
                        return adRequestBuilder;
                    }

                    @Override
                    public void onAdLoaded(MelsalixInterstitialAdView melsalixInterstitialAdView) {
                        // Only the newest request clears the flag; an older load that was replaced
                        // before finishing leaves loading on.
                        if (interstitialAd == ad) {
                            shouldRequestInterstitial = false;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(MelsalixInterstitialAdView melsalixInterstitialAdView, MelsalixException e) {

                    }
                });
            } catch (MelsalixException e) {
                // A failure here is only logged and leaves the flag set, so the next call tries to
                // load again.
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests top banner corresponding to latestAdInfo
     * @see #setCurrentAdInfo
     * @see #requestBannerBottom()
     */
    public void requestBannerTop() {
        requestBanner(latestAdInfo.bannerTop);
    }

    /**
     * Requests top banner corresponding to latestAdInfo and sets content url
     * @see #setCurrentAdInfo
     * @see #requestBannerBottom(String)
     */
    public void requestBannerTop(String url) {
        requestBanner(latestAdInfo.bannerTop, url);
    }

    /**
     * Requests bottom banner corresponding to latestAdInfo
     * @see #setCurrentAdInfo
     * @see #requestBannerTop()
     */
    public void requestBannerBottom() {
        requestBanner(latestAdInfo.bannerBottom);
    }

    /**
     * Requests bottom banner corresponding to latestAdInfo and sets content url
     * @see #setCurrentAdInfo
     * @see #requestBannerTop(String)
     */
    public void requestBannerBottom(String url) {
        requestBanner(latestAdInfo.bannerBottom, url);
    }


    /**
     * Sets up the banner ad. Make sure you've added a FrameLayout with
     * the corresponding adView, and that the activity has set up its adCell beforehand.
     */
    private void requestBanner(final AdObject obj) {
        requestBanner(obj, null);
    }

    /**
     * Sets up the banner ad. Make sure you've added a FrameLayout with
     * the corresponding adView, and that the activity has set up its adCell beforehand.
     */
    private void requestBanner(final AdObject obj, @Nullable final String url) {

        if (DEACTIVATE_ALL_ADS) { return; }

        try {
            // Each request builds its own MelsalixBannerAd; the result is kept in the AdObject,
            // not in the banner object.
            MelsalixBannerAd banner = new MelsalixBannerAd(context);
            banner.load(obj.id, new MelsalixBannerAdListener() {
                @Override
                public void onAdLoaded(MelsalixBannerAdView melsalixBannerAdView) {
                    // The previously loaded view is detached from its cell before being replaced,
                    // so the old banner does not stay on screen beside the new one.
                    if (obj.adView != null && obj.adView.getParent() != null) {
                        ((FrameLayout) obj.adView.getParent()).removeView(obj.adView);
                    }
                    obj.adView = melsalixBannerAdView.getAdView();
                    // Attaches at once if a cell is already set; otherwise setAdCellTop/Bottom
                    // attaches it later.
                    displayBanner(obj);
                }

                @Override
                public void onAdFailedToLoad(MelsalixBannerAdView melsalixBannerAdView, MelsalixException e) {

                }

                @Override
                public void onAdOpened(MelsalixBannerAdView melsalixBannerAdView) {

                }

                @Override
                public void onAdClosed(MelsalixBannerAdView melsalixBannerAdView) {

                }

                @Override
                public void onAdClicked(MelsalixBannerAdView melsalixBannerAdView) {

                }

                @Override
                public void onAdImpression(MelsalixBannerAdView melsalixBannerAdView) {

                }

                @Override
                public AdManagerAdRequest.Builder onAdRequestBuild() {
                    // Targeting comes from the AdObject, with targetingAs sent under both the as
                    // and adslot keys.
                    AdManagerAdRequest.Builder adManagerAdRequest = new AdManagerAdRequest.Builder()
                            .addCustomTargeting("af", obj.targetingAf)
                            .addCustomTargeting("as", obj.targetingAs)
                            .addCustomTargeting("adslot", obj.targetingAs);

                    if (url != null) {
                        adManagerAdRequest.setContentUrl(url);
                    }
                    return adManagerAdRequest;
                }
            });
        } catch (MelsalixException e) {
            // The error is only logged; the AdObject keeps the view it loaded before, if any.
            e.printStackTrace();
        }
    }

    // Requests the lower favorites banner directly into the given ad cell
    public void requestFavoriteBanner(MelsalixAdView frameLayout) {
        // A fresh AdObject that no field holds, so latestAdInfo and setAdCellBottom never reach it
        // and each call loads a separate banner.
        AdObject obj = new AdObject("fav_lower_banner_b2", targetingAfB2, targetingAsB2);
        obj.bannerCell = frameLayout;
        requestBanner(obj);
    }


    /**
     * Put the banner view inside the provided FrameLayout.
     */
    private void displayBanner(final AdObject obj) {
        // Nothing is attached until both a cell and a loaded view exist; whichever of setAdCell or
        // onAdLoaded comes second does the attach.
        if (obj.bannerCell != null && obj.adView != null) {
            // A view can have only one parent, so it is detached first; removeAllViews clears
            // every child of the old parent, not only this ad view.
            if(obj.adView.getParent()!=null) {
                ((FrameLayout) obj.adView.getParent()).removeAllViews();
            }
            obj.bannerCell.addView(obj.adView);
        }


    }

}
