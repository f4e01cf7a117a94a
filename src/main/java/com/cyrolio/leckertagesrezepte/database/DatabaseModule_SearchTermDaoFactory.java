/*
 * Yields a SearchTermDao for Dagger by handing the AppDatabase from dbProvider to
 * DatabaseModule.searchTermDao.
 */
package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_SearchTermDaoFactory implements Factory<SearchTermDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_SearchTermDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchTermDao get() {
    // The database is resolved on each get, and nothing is cached in the factory.
    return searchTermDao(module, dbProvider.get());
  }

  public static DatabaseModule_SearchTermDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_SearchTermDaoFactory(module, dbProvider);
  }

  /**
   * Usable without a factory instance when a module and database are already at hand.
   */
  public static SearchTermDao searchTermDao(DatabaseModule instance, AppDatabase db) {
    // Rejects a null DAO from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.searchTermDao(db));
  }
}
