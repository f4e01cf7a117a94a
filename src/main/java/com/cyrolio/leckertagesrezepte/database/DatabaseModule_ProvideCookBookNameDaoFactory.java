/*
 * Dagger factory that yields CookBookNameDao by calling DatabaseModule.provideCookBookNameDao on
 * the database from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCookBookNameDaoFactory implements Factory<CookBookNameDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideCookBookNameDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CookBookNameDao get() {
    // Resolves the database on every call and caches nothing, so any reuse comes from how the
    // provider is scoped.
    return provideCookBookNameDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCookBookNameDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCookBookNameDaoFactory(module, dbProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null, so a missing DAO surfaces at
   * injection time.
   */
  public static CookBookNameDao provideCookBookNameDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookBookNameDao(db));
  }
}
