/*
 * Dagger factory that yields FavoriteRecipeDao by calling DatabaseModule.provideFavoriteRecipeDao
 * on the database supplied by its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoriteRecipeDaoFactory implements Factory<FavoriteRecipeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFavoriteRecipeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteRecipeDao get() {
    // The database provider is consulted on every call; this factory does no caching of its own.
    return provideFavoriteRecipeDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFavoriteRecipeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFavoriteRecipeDaoFactory(module, dbProvider);
  }

  /**
   * A null DAO from the module method becomes a NullPointerException here rather than a later
   * failure in the class that uses it.
   */
  public static FavoriteRecipeDao provideFavoriteRecipeDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRecipeDao(db));
  }
}
