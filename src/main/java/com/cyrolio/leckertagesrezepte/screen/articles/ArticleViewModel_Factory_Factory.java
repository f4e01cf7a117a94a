/*
 * Supplies ArticleViewModel.Factory objects. The six Providers passed to the constructor, or to
 * create, are stored. Each get() reads all six Providers and hands the values to newInstance,
 * which calls the Factory constructor. Because get() builds a new Factory on every call, two calls
 * give two distinct factories, though the objects inside them can be shared if their Providers
 * return shared instances. newInstance can also be called directly with ready values, which
 * bypasses the Providers.
 */
package com.cyrolio.leckertagesrezepte.screen.articles;

import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;
import com.cyrolio.leckertagesrezepte.network.composer.VgWortService;
import com.cyrolio.leckertagesrezepte.util.BringSupport;
import com.cyrolio.next.client.HotOrNotService;
import com.cyrolio.next.client.PollService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory_Factory implements Factory<ArticleViewModel.Factory> {
  private final Provider<RecipeRepository> mRepositoryProvider;

  private final Provider<AppDatabase> mDatabaseProvider;

  private final Provider<HotOrNotService> mHotOrNotServiceProvider;

  private final Provider<PollService> mPollServiceProvider;

  private final Provider<BringSupport> mBringSupportProvider;

  private final Provider<VgWortService> mVgWortServiceProvider;

  public ArticleViewModel_Factory_Factory(Provider<RecipeRepository> mRepositoryProvider,
      Provider<AppDatabase> mDatabaseProvider, Provider<HotOrNotService> mHotOrNotServiceProvider,
      Provider<PollService> mPollServiceProvider, Provider<BringSupport> mBringSupportProvider,
      Provider<VgWortService> mVgWortServiceProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.mHotOrNotServiceProvider = mHotOrNotServiceProvider;
    this.mPollServiceProvider = mPollServiceProvider;
    this.mBringSupportProvider = mBringSupportProvider;
    this.mVgWortServiceProvider = mVgWortServiceProvider;
  }

  @Override
  public ArticleViewModel.Factory get() {
    // All six get() calls are evaluated as arguments before newInstance runs, so one that throws
    // ends the call before any Factory is built.
    return newInstance(mRepositoryProvider.get(), mDatabaseProvider.get(), mHotOrNotServiceProvider.get(), mPollServiceProvider.get(), mBringSupportProvider.get(), mVgWortServiceProvider.get());
  }

  public static ArticleViewModel_Factory_Factory create(
      Provider<RecipeRepository> mRepositoryProvider, Provider<AppDatabase> mDatabaseProvider,
      Provider<HotOrNotService> mHotOrNotServiceProvider, Provider<PollService> mPollServiceProvider,
      Provider<BringSupport> mBringSupportProvider,
      Provider<VgWortService> mVgWortServiceProvider) {
    return new ArticleViewModel_Factory_Factory(mRepositoryProvider, mDatabaseProvider, mHotOrNotServiceProvider, mPollServiceProvider, mBringSupportProvider, mVgWortServiceProvider);
  }

  /**
   * Every parameter has a different type, so passing arguments in the wrong order fails to compile
   * instead of silently swapping values.
   */
  public static ArticleViewModel.Factory newInstance(RecipeRepository mRepository,
      AppDatabase mDatabase, HotOrNotService mHotOrNotService, PollService mPollService,
      BringSupport mBringSupport, VgWortService mVgWortService) {
    return new ArticleViewModel.Factory(mRepository, mDatabase, mHotOrNotService, mPollService, mBringSupport, mVgWortService);
  }
}
