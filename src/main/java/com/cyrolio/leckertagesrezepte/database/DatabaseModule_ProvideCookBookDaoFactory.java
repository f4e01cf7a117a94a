/*
 * Dagger factory that yields CookBookDao by calling DatabaseModule.provideCookBookDao on the
 * database supplied by its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCookBookDaoFactory implements Factory<CookBookDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideCookBookDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CookBookDao get() {
    // The database is resolved on every call; this factory keeps nothing between calls.
    return provideCookBookDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCookBookDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCookBookDaoFactory(module, dbProvider);
  }

  /**
   * A null return from the module method throws a NullPointerException here, so a null DAO never
   * reaches the class that injects it.
   */
  public static CookBookDao provideCookBookDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookBookDao(db));
  }
}
