/*
 * Builds DefaultSettings for the dependency graph. get pulls a SharedPreferences from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get call yields a
 * new object. create and newInstance are static entry points that take a provider or a ready
 * instance.
 */
package com.cyrolio.leckertagesrezepte.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSettings_Factory implements Factory<DefaultSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultSettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultSettings get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DefaultSettings_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultSettings_Factory(sharedPreferencesProvider);
  }

  public static DefaultSettings newInstance(SharedPreferences sharedPreferences) {
    return new DefaultSettings(sharedPreferences);
  }
}
