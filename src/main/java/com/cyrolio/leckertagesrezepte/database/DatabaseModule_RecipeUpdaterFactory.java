/*
 * Yields a RecipeUpdater for Dagger by calling DatabaseModule.recipeUpdater with the AppDatabase
 * that dbProvider supplies.
 */
package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_RecipeUpdaterFactory implements Factory<RecipeUpdater> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_RecipeUpdaterFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RecipeUpdater get() {
    // Each get resolves the database first and then delegates to the static helper, so both entry
    // points behave identically.
    return recipeUpdater(module, dbProvider.get());
  }

  public static DatabaseModule_RecipeUpdaterFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_RecipeUpdaterFactory(module, dbProvider);
  }

  public static RecipeUpdater recipeUpdater(DatabaseModule instance, AppDatabase db) {
    // The module method must not return null; a null result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.recipeUpdater(db));
  }
}
