/*
 * Resolves Settings for the graph by taking a DefaultSettings from its provider and passing it
 * through SettingsModule.provideSettings, which returns it unchanged.
 */
package com.cyrolio.leckertagesrezepte.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;

  private final Provider<DefaultSettings> settingsProvider;

  public SettingsModule_ProvideSettingsFactory(
      SettingsModule module, Provider<DefaultSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(module, settingsProvider.get());
  }

  public static SettingsModule_ProvideSettingsFactory create(
      SettingsModule module, Provider<DefaultSettings> settingsProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, settingsProvider);
  }

  public static Settings provideSettings(SettingsModule instance, DefaultSettings settings) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches code that depends on Settings.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(settings));
  }
}
