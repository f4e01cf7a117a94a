/*
 * Dagger factory that yields this package's RecipeDao by calling DatabaseModule.provideRecipeDao
 * on the database from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRecipeDaoFactory implements Factory<RecipeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideRecipeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RecipeDao get() {
    // The database is resolved on every call and no DAO is kept between calls.
    return provideRecipeDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideRecipeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideRecipeDaoFactory(module, dbProvider);
  }

  /**
   * A null DAO from the module becomes a NullPointerException here, not a later failure in its
   * user.
   */
  public static RecipeDao provideRecipeDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecipeDao(db));
  }
}
