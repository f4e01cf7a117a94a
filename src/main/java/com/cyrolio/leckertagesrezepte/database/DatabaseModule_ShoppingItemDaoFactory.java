package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ShoppingItemDao from DatabaseModule, built over the AppDatabase binding.
 */
public final class DatabaseModule_ShoppingItemDaoFactory implements Factory<ShoppingItemDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ShoppingItemDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShoppingItemDao get() {
    // Every get() asks dbProvider again, so the AppDatabase's scope decides sharing.
    return shoppingItemDao(module, dbProvider.get());
  }

  public static DatabaseModule_ShoppingItemDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ShoppingItemDaoFactory(module, dbProvider);
  }

  public static ShoppingItemDao shoppingItemDao(DatabaseModule instance, AppDatabase db) {
    // Throws if the module method returns null, so callers never get a null ShoppingItemDao.
    return Preconditions.checkNotNullFromProvides(instance.shoppingItemDao(db));
  }
}
