package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.AppSettings;
import com.cyrolio.leckertagesrezepte.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates FavoritesViewModel.Factory from the database and the settings. Each get() resolves both
 * again and returns a new Factory, while newInstance lets a caller pass both objects directly.
 */
public final class FavoritesViewModel_Factory_Factory implements Factory<FavoritesViewModel.Factory> {
  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<AppSettings> mSettingsProvider;

  public FavoritesViewModel_Factory_Factory(Provider<AppDatabase> mDatabaseProvider,
      Provider<AppSettings> mSettingsProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public FavoritesViewModel.Factory get() {
    return newInstance(mDatabaseProvider.get(), mSettingsProvider.get());
  }

  public static FavoritesViewModel_Factory_Factory create(
      Provider<AppDatabase> mDatabaseProvider, Provider<AppSettings> mSettingsProvider) {
    return new FavoritesViewModel_Factory_Factory(mDatabaseProvider, mSettingsProvider);
  }

  public static FavoritesViewModel.Factory newInstance(AppDatabase mDatabase,
      AppSettings mSettings) {
    return new FavoritesViewModel.Factory(mDatabase, mSettings);
  }
}
