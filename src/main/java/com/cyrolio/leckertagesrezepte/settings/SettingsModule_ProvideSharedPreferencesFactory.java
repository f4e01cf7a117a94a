/*
 * Produces SharedPreferences for injection by asking SettingsModule, with a Context taken from
 * contextProvider on each get(). create builds the factory from a module and provider. The static
 * provideSharedPreferences can also be called directly and rejects a null result from the module
 * through checkNotNullFromProvides.
 */
package com.cyrolio.leckertagesrezepte.settings;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSharedPreferencesFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SettingsModule_ProvideSharedPreferencesFactory create(SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(SettingsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
