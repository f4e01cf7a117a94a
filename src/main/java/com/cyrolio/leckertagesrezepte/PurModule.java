/*
 * Supplies, mostly as singletons, the app settings and the consent-or-subscribe objects built from
 * them. One LiveSetting.Factory made from the Context backs both AppSettings and
 * EmbedPermissionsRepository, and AppSettings also feeds CookbookOrder. PurStore is assembled from
 * the embed permissions, the subscription state and the all-purposes flag. The same store is
 * handed out as ContentPermissions.Provider and to the PurConductor factory. Building PurStore
 * first sets the process-wide ForcedUpdate deadline.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.advertising.pur.base.ConsentControl;
import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository;
import com.cyrolio.advertising.pur.base.ForcedUpdate;
import com.cyrolio.advertising.pur.base.LiveSetting;
import com.cyrolio.advertising.pur.base.PurStore;
import com.cyrolio.advertising.pur.subscription.SubscriptionControl;
import com.cyrolio.advertising.pur.subscription.SubscriptionRepository;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.screen.consent.PurConductor;
import com.cyrolio.leckertagesrezepte.util.CookbookOrder;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashSet;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app settings and the consent-or-subscribe ("Pur") parts: which content a user may see is
 * decided by PurStore from the subscription and the consent. Product ids, the consent
 * platform's ids and the forced-update deadline are settings (system properties, see
 * NetworkModule.setting).
 */
@Module
public class PurModule {
    /**
     * Comma-separated, and each piece becomes one product id.
     */
    public static final String PRODUCT_IDS = "lecker.subscription.productIds";
    /** A Berlin local date-time, e.g. 2026-01-31T00:00; unset means no deadline. */
    public static final String FORCED_UPDATE_DEADLINE = "lecker.forcedUpdate.deadline";

    @Provides
    @Singleton
    public LiveSetting.Factory provideLiveSettingFactory(Context context) {
        return LiveSetting.Factory.Companion.invoke(context);
    }

    @Provides
    @Singleton
    public AppSettings provideAppSettings(LiveSetting.Factory factory) {
        return new AppSettings(factory);
    }

    @Provides
    @Singleton
    public CookbookOrder provideCookbookOrder(AppSettings settings) {
        return new CookbookOrder(settings);
    }

    @Provides
    @Singleton
    public EmbedPermissionsRepository provideEmbedPermissionsRepository(LiveSetting.Factory factory) {
        return new EmbedPermissionsRepository(factory);
    }

    @Provides
    @Singleton
    public SubscriptionControl provideSubscriptionControl(Context context) {
        String ids = NetworkModule.setting(PRODUCT_IDS, "lecker_pur_monthly");
        // The split keeps surrounding spaces and the set drops repeats, so "a,b,a" gives the two
        // ids a and b.
        return new SubscriptionRepository(new HashSet<>(Arrays.asList(ids.split(","))), context);
    }

    @Provides
    @Singleton
    public PurStore providePurStore(EmbedPermissionsRepository embedPermissions, SubscriptionControl subscription, AppSettings settings) {
        String deadline = NetworkModule.setting(FORCED_UPDATE_DEADLINE, null);
        // Runs before the store is built and sets process-wide state. An unset value means
        // Instant.MAX. A value not in ISO local date-time form makes LocalDateTime.parse throw, so
        // PurStore cannot be created.
        ForcedUpdate.INSTANCE.setDeadline(deadline == null ? Instant.MAX : ForcedUpdate.INSTANCE.toObsolescenceDeadline(LocalDateTime.parse(deadline)));
        // The store gets the subscription value and the flag from the settings, not the
        // SubscriptionControl itself.
        return new PurStore(embedPermissions, subscription.getSubscription(), settings.getUserDidAcceptAllPurposes());
    }

    @Provides
    public ContentPermissions.Provider provideContentPermissions(PurStore store) {
        return store;
    }

    @Provides
    @Singleton
    public ConsentControl.Configuration provideConsentConfiguration() {
        // Integer.parseInt throws NumberFormatException on a non-numeric account or property id;
        // the privacy manager id stays a string.
        return new ConsentControl.Configuration(
                Integer.parseInt(NetworkModule.setting("lecker.consent.accountId", "0")),
                Integer.parseInt(NetworkModule.setting("lecker.consent.propertyId", "0")),
                NetworkModule.setting("lecker.consent.propertyName", "lecker.app"),
                NetworkModule.setting("lecker.consent.privacyManagerId", "0"));
    }

    @Provides
    @Singleton
    public PurConductor.Factory providePurConductorFactory(Context context, ConsentControl.Configuration configuration, PurStore store, AppSettings settings) {
        return new PurConductor.Factory(PreferenceManager.getDefaultSharedPreferences(context), configuration, store,
                settings.getUserDidAcceptAllPurposes(), settings.getDidPrepareForIxvaLor());
    }
}
