/*
 * Builds SearchViewModel.Factory objects for Dagger; get resolves the database provider on every
 * call and passes it to newInstance, which calls the Factory constructor.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.leckertagesrezepte.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory_Factory implements Factory<SearchViewModel.Factory> {
  private final Provider<AppDatabase> mDbProvider;

  public SearchViewModel_Factory_Factory(Provider<AppDatabase> mDbProvider) {
    this.mDbProvider = mDbProvider;
  }

  @Override
  public SearchViewModel.Factory get() {
    return newInstance(mDbProvider.get());
  }

  public static SearchViewModel_Factory_Factory create(Provider<AppDatabase> mDbProvider) {
    return new SearchViewModel_Factory_Factory(mDbProvider);
  }

  public static SearchViewModel.Factory newInstance(AppDatabase mDb) {
    return new SearchViewModel.Factory(mDb);
  }
}
