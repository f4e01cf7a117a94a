/*
 * Dagger factory that yields SearchTextDao by calling DatabaseModule.provideSearchTextDao on the
 * database supplied by its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSearchTextDaoFactory implements Factory<SearchTextDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideSearchTextDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchTextDao get() {
    // The database is fetched from its provider on every call; this factory stores no DAO.
    return provideSearchTextDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSearchTextDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideSearchTextDaoFactory(module, dbProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, stopping a null DAO at
   * injection time.
   */
  public static SearchTextDao provideSearchTextDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchTextDao(db));
  }
}
