/*
 * Supplies FavoritesViewModel.Factory instances for the favorites screen from three inputs: the
 * app database, the app settings and a recipe repository. create and the constructor store one
 * Provider per input. get() resolves them in database, settings, repository order and delegates to
 * newInstance, which is the single call site of the Factory constructor.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.AppSettings;
import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates FavoritesViewModel.Factory from the database, the settings and the recipe repository. Each
 * get() resolves them again and returns a new Factory, while newInstance lets a caller pass them directly.
 */
public final class FavoritesViewModel_Factory_Factory implements Factory<FavoritesViewModel.Factory> {
  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<AppSettings> mSettingsProvider;

  private final Provider<RecipeRepository> mRecipeRepositoryProvider;

  public FavoritesViewModel_Factory_Factory(Provider<AppDatabase> mDatabaseProvider,
      Provider<AppSettings> mSettingsProvider, Provider<RecipeRepository> mRecipeRepositoryProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mRecipeRepositoryProvider = mRecipeRepositoryProvider;
  }

  @Override
  public FavoritesViewModel.Factory get() {
    // The three get() calls run left to right, as Java evaluates arguments. If the settings lookup
    // throws, the repository Provider is never asked.
    return newInstance(mDatabaseProvider.get(), mSettingsProvider.get(), mRecipeRepositoryProvider.get());
  }

  public static FavoritesViewModel_Factory_Factory create(
      Provider<AppDatabase> mDatabaseProvider, Provider<AppSettings> mSettingsProvider,
      Provider<RecipeRepository> mRecipeRepositoryProvider) {
    return new FavoritesViewModel_Factory_Factory(mDatabaseProvider, mSettingsProvider, mRecipeRepositoryProvider);
  }

  public static FavoritesViewModel.Factory newInstance(AppDatabase mDatabase,
      AppSettings mSettings, RecipeRepository mRecipeRepository) {
    // The parameters reach the constructor in the order they arrive, with no null checks in
    // between.
    return new FavoritesViewModel.Factory(mDatabase, mSettings, mRecipeRepository);
  }
}
