/*
 * Builds a CookbookDao for Dagger by passing the AppDatabase from dbProvider to
 * DatabaseModule.provideNewCookbookDao; get and the static helper share this one path.
 */
package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewCookbookDaoFactory implements Factory<CookbookDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideNewCookbookDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CookbookDao get() {
    // The database is fetched anew on each get, so any caching depends on how AppDatabase is
    // scoped.
    return provideNewCookbookDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideNewCookbookDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideNewCookbookDaoFactory(module, dbProvider);
  }

  public static CookbookDao provideNewCookbookDao(DatabaseModule instance, AppDatabase db) {
    // A null DAO from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNewCookbookDao(db));
  }
}
