/*
 * Dagger factory for RecipeDao: get asks dbProvider for the AppDatabase and hands it, with the
 * module, to DatabaseModule.provideNewRecipeDao.
 */
package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.database.dao.RecipeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewRecipeDaoFactory implements Factory<RecipeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideNewRecipeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RecipeDao get() {
    // No instance is kept here; each get repeats both the database lookup and the module call.
    return provideNewRecipeDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideNewRecipeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideNewRecipeDaoFactory(module, dbProvider);
  }

  public static RecipeDao provideNewRecipeDao(DatabaseModule instance, AppDatabase db) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewRecipeDao(db));
  }
}
