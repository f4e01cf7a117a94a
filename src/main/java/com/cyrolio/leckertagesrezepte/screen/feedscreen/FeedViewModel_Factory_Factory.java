/*
 * Builds FeedViewModel.Factory objects for Dagger from four providers: API composer, content
 * permissions, database and the current day. create only stores the providers, and get resolves
 * one value from each and passes them, in that order, to newInstance, which calls the Factory
 * constructor.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.leckertagesrezepte.util.Today;
import com.cyrolio.next.client.ComposerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory_Factory implements Factory<FeedViewModel.Factory> {
  private final Provider<ComposerService> mApiProvider;

  private final Provider<ContentPermissions.Provider> mPermissionsProvider;

  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<Today> mTodayProvider;

  public FeedViewModel_Factory_Factory(Provider<ComposerService> mApiProvider,
      Provider<ContentPermissions.Provider> mPermissionsProvider,
      Provider<AppDatabase> mDatabaseProvider, Provider<Today> mTodayProvider) {
    this.mApiProvider = mApiProvider;
    this.mPermissionsProvider = mPermissionsProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.mTodayProvider = mTodayProvider;
  }

  @Override
  public FeedViewModel.Factory get() {
    // Every get call asks each provider again and builds a new Factory, so whether the four
    // dependencies are shared between factories depends on how the providers are scoped.
    return newInstance(mApiProvider.get(), mPermissionsProvider.get(), mDatabaseProvider.get(), mTodayProvider.get());
  }

  public static FeedViewModel_Factory_Factory create(Provider<ComposerService> mApiProvider,
      Provider<ContentPermissions.Provider> mPermissionsProvider,
      Provider<AppDatabase> mDatabaseProvider, Provider<Today> mTodayProvider) {
    return new FeedViewModel_Factory_Factory(mApiProvider, mPermissionsProvider, mDatabaseProvider, mTodayProvider);
  }

  /**
   * Callers that already hold the four values can use this directly and skip the providers; the
   * argument order must match the Factory constructor.
   */
  public static FeedViewModel.Factory newInstance(ComposerService mApi,
      ContentPermissions.Provider mPermissionsProvider, AppDatabase mDatabase, Today mToday) {
    return new FeedViewModel.Factory(mApi, mPermissionsProvider, mDatabase, mToday);
  }
}
