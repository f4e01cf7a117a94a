/*
 * Dagger factory that yields InstructionRecordDao by calling
 * DatabaseModule.provideInstructionRecordDao on the database obtained from its provider.
 */
package com.cyrolio.leckertagesrezepte.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInstructionRecordDaoFactory implements Factory<InstructionRecordDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideInstructionRecordDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InstructionRecordDao get() {
    // The database is fetched on every call; the factory caches nothing, so sharing depends on the
    // provider's scope.
    return provideInstructionRecordDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideInstructionRecordDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideInstructionRecordDaoFactory(module, dbProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so a null DAO fails at
   * injection time.
   */
  public static InstructionRecordDao provideInstructionRecordDao(DatabaseModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstructionRecordDao(db));
  }
}
