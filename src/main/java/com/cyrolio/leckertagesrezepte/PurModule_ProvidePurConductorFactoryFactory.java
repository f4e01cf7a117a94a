/*
 * Dagger factory for PurConductor.Factory. It holds one provider per dependency of the module
 * method, and on get() it resolves Context, configuration, store and settings in that order before
 * delegating to PurModule. PurModule reads the default SharedPreferences from the Context and
 * passes on two flags from AppSettings. Nothing is cached here.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;

import com.cyrolio.advertising.pur.base.ConsentControl;
import com.cyrolio.advertising.pur.base.PurStore;
import com.cyrolio.leckertagesrezepte.screen.consent.PurConductor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvidePurConductorFactoryFactory implements Factory<PurConductor.Factory> {
  private final PurModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConsentControl.Configuration> configurationProvider;

  /**
   * PurModule scopes PurStore as a singleton, so the conductor factory gets the store that
   * ContentPermissions.Provider also returns.
   */
  private final Provider<PurStore> storeProvider;

  private final Provider<AppSettings> settingsProvider;

  public PurModule_ProvidePurConductorFactoryFactory(PurModule module, Provider<Context> contextProvider, Provider<ConsentControl.Configuration> configurationProvider, Provider<PurStore> storeProvider, Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PurConductor.Factory get() {
    // Each provider's get() runs only here, so a failure building any dependency, such as an
    // unparsable consent id, surfaces when the conductor factory is requested.
    return providePurConductorFactory(module, contextProvider.get(), configurationProvider.get(), storeProvider.get(), settingsProvider.get());
  }

  public static PurModule_ProvidePurConductorFactoryFactory create(PurModule module, Provider<Context> contextProvider, Provider<ConsentControl.Configuration> configurationProvider, Provider<PurStore> storeProvider, Provider<AppSettings> settingsProvider) {
    return new PurModule_ProvidePurConductorFactoryFactory(module, contextProvider, configurationProvider, storeProvider, settingsProvider);
  }

  public static PurConductor.Factory providePurConductorFactory(PurModule instance, Context context, ConsentControl.Configuration configuration, PurStore store, AppSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providePurConductorFactory(context, configuration, store, settings));
  }
}
