/*
 * Supplies ShoppingListViewModel.Factory objects to Dagger, built from a ShoppingItemDao provider
 * and an AppSettings provider. The get method pulls one value from each provider and passes them
 * to newInstance, which calls the Factory constructor with the dao first and the settings second.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping;

import com.cyrolio.leckertagesrezepte.AppSettings;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListViewModel_Factory_Factory implements Factory<ShoppingListViewModel.Factory> {
  private final Provider<ShoppingItemDao> mDaoProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ShoppingListViewModel_Factory_Factory(Provider<ShoppingItemDao> mDaoProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.mDaoProvider = mDaoProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ShoppingListViewModel.Factory get() {
    // Every get call constructs a new ShoppingListViewModel.Factory, because this class holds no
    // instance of its own.
    return newInstance(mDaoProvider.get(), appSettingsProvider.get());
  }

  public static ShoppingListViewModel_Factory_Factory create(
      Provider<ShoppingItemDao> mDaoProvider, Provider<AppSettings> appSettingsProvider) {
    return new ShoppingListViewModel_Factory_Factory(mDaoProvider, appSettingsProvider);
  }

  /**
   * Lets code build the Factory from values it already has, without going through providers.
   */
  public static ShoppingListViewModel.Factory newInstance(ShoppingItemDao mDao,
      AppSettings appSettings) {
    return new ShoppingListViewModel.Factory(mDao, appSettings);
  }
}
