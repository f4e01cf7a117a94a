/*
 * Builds CookBooksViewModel instances for injection: each get() takes a DatabaseHelper from the
 * stored provider and passes it to the view model's constructor.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookBooksViewModel_Factory implements Factory<CookBooksViewModel> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CookBooksViewModel_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CookBooksViewModel get() {
    // The provider is asked again on every call, so each get() returns a new view model.
    return newInstance(databaseHelperProvider.get());
  }

  public static CookBooksViewModel_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new CookBooksViewModel_Factory(databaseHelperProvider);
  }

  public static CookBooksViewModel newInstance(DatabaseHelper databaseHelper) {
    return new CookBooksViewModel(databaseHelper);
  }
}
