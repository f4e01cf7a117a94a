/*
 * Dagger factory that yields IngredientRecordDao by calling
 * DatabaseModule.provideIngredientRecordDao on the database obtained from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideIngredientRecordDaoFactory implements Factory<IngredientRecordDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideIngredientRecordDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IngredientRecordDao get() {
    // The database is fetched from the provider on every call; this factory does not remember any
    // DAO it returned.
    return provideIngredientRecordDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideIngredientRecordDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideIngredientRecordDaoFactory(module, dbProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so a null DAO is caught when the
   * binding is resolved.
   */
  public static IngredientRecordDao provideIngredientRecordDao(DatabaseModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideIngredientRecordDao(db));
  }
}
