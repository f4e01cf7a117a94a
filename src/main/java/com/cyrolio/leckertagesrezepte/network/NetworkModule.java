/*
 * Builds the app's network clients from configurable addresses: each accessor reads its value
 * through setting(), and the @Provides methods pass those values into Retrofit or into client
 * constructors. A setting is read when its provider first runs, and under @Singleton each client
 * keeps that address. A property therefore has to be set before the first injection of that client
 * to take effect.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.leckertagesrezepte.network.composer.VgWortService;
import com.cyrolio.next.client.ComposerService;
import com.cyrolio.next.client.HotOrNotService;
import com.cyrolio.next.client.PollService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's web services. Every base URL, the brand and the API key are settings: a system
 * property of the same name replaces the default, so runs and tests point them at another server.
 */
@Module
public class NetworkModule {
    public static final String CONTENT_API_URL = "lecker.url.content";
    public static final String LEGACY_API_URL = "lecker.url.legacy";
    public static final String LEGACY_PROXY_URL = "lecker.url.proxy";
    public static final String POLL_URL = "lecker.url.poll";
    public static final String HOT_OR_NOT_URL = "lecker.url.hotornot";
    public static final String VG_WORT_URL = "lecker.url.vgwort";
    public static final String CONTACT_URL = "lecker.url.contact";
    public static final String SITE_HOST = "lecker.site.host";
    public static final String BRAND = "lecker.brand";
    public static final String API_KEY = "lecker.apikey";

    /**
     * System.getProperty returns defaultValue only when the property is unset.
     */
    public static String setting(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public static String contentApiUrl() {
        return setting(CONTENT_API_URL, "https://composer.kitchen.example/");
    }

    public static String pollUrl() {
        return setting(POLL_URL, "https://polls.kitchen.example/polls/");
    }

    public static String hotOrNotUrl() {
        return setting(HOT_OR_NOT_URL, "https://polls.kitchen.example/hotornot/");
    }

    public static String vgWortUrl() {
        return setting(VG_WORT_URL, "https://vgwort.kitchen.example/");
    }

    public static String contactUrl() {
        return setting(CONTACT_URL, "https://orchestration-api.example/v1/");
    }

    /** The host of the content site; its pages open on the article screen. */
    public static String siteHost() {
        return setting(SITE_HOST, "www.kitchen.example");
    }

    public static String brand() {
        return setting(BRAND, "lecker");
    }

    public static String apiKey() {
        return setting(API_KEY, "YOUR_CAPI_API_KEY");
    }

    /** Files of the content API are served under asset/{id}/{filename}. */
    public static String assetUrl(String id, String filename) {
        // This is plain concatenation with no separator check: a content URL of B/ with id 42 and
        // filename a.pdf gives B/asset/42/a.pdf, so the base URL must end with a slash.
        return contentApiUrl() + "asset/" + id + "/" + filename;
    }

    private static Retrofit retrofit(String baseUrl) {
        // Each call builds a separate Retrofit. Gson turns response bodies into objects, and the
        // RxJava2 adapter lets the service interfaces return Rx types. Retrofit rejects a base URL
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public Webservice provideWebservice() {
        // Without its own property, the legacy API shares the content API base URL, because that
        // URL is the default for the lookup.
        return retrofit(setting(LEGACY_API_URL, contentApiUrl())).create(Webservice.class);
    }

    @Provides
    @Singleton
    public WebserviceLecker provideWebserviceLecker() {
        // The proxy likewise falls back to the content API URL when its property is unset.
        return retrofit(setting(LEGACY_PROXY_URL, contentApiUrl())).create(WebserviceLecker.class);
    }

    @Provides
    @Singleton
    public ComposerService provideComposerService() {
        // The brand and the key come from the same settings and are read once, when this singleton
        // is created.
        return new ComposerService(contentApiUrl(), brand(), apiKey(), null);
    }

    @Provides
    @Singleton
    public HotOrNotService provideHotOrNotService() {
        return new HotOrNotService(hotOrNotUrl(), null);
    }

    @Provides
    @Singleton
    public PollService providePollService() {
        return new PollService(pollUrl(), null);
    }

    @Provides
    @Singleton
    public VgWortService provideVgWortService() {
        return new VgWortService(vgWortUrl());
    }
}
