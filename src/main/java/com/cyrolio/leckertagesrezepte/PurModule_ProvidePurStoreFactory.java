/*
 * Dagger factory for PurStore. get() resolves the embed permissions, the subscription control and
 * the settings; PurModule then sets the ForcedUpdate deadline and builds the store from the
 * subscription value and the all-purposes flag. Each get() repeats that work, deadline included,
 * since nothing is cached in this class.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository;
import com.cyrolio.advertising.pur.base.PurStore;
import com.cyrolio.advertising.pur.subscription.SubscriptionControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvidePurStoreFactory implements Factory<PurStore> {
  private final PurModule module;

  private final Provider<EmbedPermissionsRepository> embedPermissionsProvider;

  /**
   * Only the SubscriptionControl's subscription value reaches the store; PurModule's method does
   * not keep the control object itself.
   */
  private final Provider<SubscriptionControl> subscriptionProvider;

  private final Provider<AppSettings> settingsProvider;

  public PurModule_ProvidePurStoreFactory(PurModule module, Provider<EmbedPermissionsRepository> embedPermissionsProvider, Provider<SubscriptionControl> subscriptionProvider, Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.embedPermissionsProvider = embedPermissionsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PurStore get() {
    return providePurStore(module, embedPermissionsProvider.get(), subscriptionProvider.get(), settingsProvider.get());
  }

  public static PurModule_ProvidePurStoreFactory create(PurModule module, Provider<EmbedPermissionsRepository> embedPermissionsProvider, Provider<SubscriptionControl> subscriptionProvider, Provider<AppSettings> settingsProvider) {
    return new PurModule_ProvidePurStoreFactory(module, embedPermissionsProvider, subscriptionProvider, settingsProvider);
  }

  public static PurStore providePurStore(PurModule instance, EmbedPermissionsRepository embedPermissions, SubscriptionControl subscription, AppSettings settings) {
    // An unparsable deadline setting throws inside the module method before the store exists; a
    // null store becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePurStore(embedPermissions, subscription, settings));
  }
}
