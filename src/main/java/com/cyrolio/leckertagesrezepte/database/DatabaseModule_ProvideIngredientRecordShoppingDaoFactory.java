/*
 * Dagger factory that yields IngredientRecordShoppingDao by calling
 * DatabaseModule.provideIngredientRecordShoppingDao on the database obtained from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIngredientRecordShoppingDaoFactory implements Factory<IngredientRecordShoppingDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideIngredientRecordShoppingDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IngredientRecordShoppingDao get() {
    // Each call fetches the database from the provider again; the factory holds no DAO between
    // calls, so any reuse comes from scoping.
    return provideIngredientRecordShoppingDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideIngredientRecordShoppingDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideIngredientRecordShoppingDaoFactory(module, dbProvider);
  }

  /**
   * A null return from the module method throws a NullPointerException here instead of reaching
   * the injected class.
   */
  public static IngredientRecordShoppingDao provideIngredientRecordShoppingDao(
      DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideIngredientRecordShoppingDao(db));
  }
}
