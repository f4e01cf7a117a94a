/*
 * Builds SearchResultViewModel.Factory objects for Dagger from a database provider and a composer
 * service provider. get resolves both providers and hands the values to newInstance, and create
 * only stores the providers.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.next.client.ComposerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultViewModel_Factory_Factory implements Factory<SearchResultViewModel.Factory> {
  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<ComposerService> mComposerProvider;

  public SearchResultViewModel_Factory_Factory(Provider<AppDatabase> mDatabaseProvider,
      Provider<ComposerService> mComposerProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mComposerProvider = mComposerProvider;
  }

  @Override
  public SearchResultViewModel.Factory get() {
    // Both providers are asked again on every call, so each Factory gets whatever instances the
    // providers return at that moment.
    return newInstance(mDatabaseProvider.get(), mComposerProvider.get());
  }

  public static SearchResultViewModel_Factory_Factory create(
      Provider<AppDatabase> mDatabaseProvider, Provider<ComposerService> mComposerProvider) {
    return new SearchResultViewModel_Factory_Factory(mDatabaseProvider, mComposerProvider);
  }

  public static SearchResultViewModel.Factory newInstance(AppDatabase mDatabase,
      ComposerService mComposer) {
    return new SearchResultViewModel.Factory(mDatabase, mComposer);
  }
}
