/*
 * Dagger factory for AppSettings: get() pulls a LiveSetting.Factory from its provider on every
 * call and passes it to PurModule.provideAppSettings.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.advertising.pur.base.LiveSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final PurModule module;

  /**
   * Asked in get(), not in the constructor; the factory holds only the provider.
   */
  private final Provider<LiveSetting.Factory> factoryProvider;

  public PurModule_ProvideAppSettingsFactory(PurModule module, Provider<LiveSetting.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module, factoryProvider.get());
  }

  public static PurModule_ProvideAppSettingsFactory create(PurModule module, Provider<LiveSetting.Factory> factoryProvider) {
    return new PurModule_ProvideAppSettingsFactory(module, factoryProvider);
  }

  public static AppSettings provideAppSettings(PurModule instance, LiveSetting.Factory factory) {
    // Turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(factory));
  }
}
