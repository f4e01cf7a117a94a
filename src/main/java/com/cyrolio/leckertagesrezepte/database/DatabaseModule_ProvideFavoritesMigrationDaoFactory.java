/*
 * Dagger factory that yields FavoritesMigrationDao by calling
 * DatabaseModule.provideFavoritesMigrationDao on the database obtained from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoritesMigrationDaoFactory implements Factory<FavoritesMigrationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideFavoritesMigrationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoritesMigrationDao get() {
    // Resolves the database each time get runs; nothing is stored between calls, so reuse depends
    // on the provider's scoping.
    return provideFavoritesMigrationDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideFavoritesMigrationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFavoritesMigrationDaoFactory(module, dbProvider);
  }

  /**
   * Turns a null result from the module method into a NullPointerException, so the failure appears
   * where the binding is resolved.
   */
  public static FavoritesMigrationDao provideFavoritesMigrationDao(DatabaseModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesMigrationDao(db));
  }
}
