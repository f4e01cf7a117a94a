/*
 * Supplies CookbookRepository instances for dependency injection: get() asks each provider for its
 * current dependency and passes both to newInstance, which calls the repository's constructor.
 * create() wraps a pair of providers, and newInstance lets a repository be built from ready
 * objects.
 */
package com.cyrolio.leckertagesrezepte.domain.repository;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CookbookRepository over the cookbook DAO and the recipe updater. The component wraps it
 * in DoubleCheck, since the class is a singleton.
 */
public final class CookbookRepository_Factory implements Factory<CookbookRepository> {
  /**
   * The providers are kept rather than their values, so the DAO and the updater are fetched only
   * when get() runs, not when the factory is built.
   */
  private final Provider<CookbookDao> mCookbookDaoProvider;

  private final Provider<RecipeUpdater> mRecipeUpdaterProvider;

  public CookbookRepository_Factory(Provider<CookbookDao> mCookbookDaoProvider,
      Provider<RecipeUpdater> mRecipeUpdaterProvider) {
    this.mCookbookDaoProvider = mCookbookDaoProvider;
    this.mRecipeUpdaterProvider = mRecipeUpdaterProvider;
  }

  @Override
  public CookbookRepository get() {
    return newInstance(mCookbookDaoProvider.get(), mRecipeUpdaterProvider.get());
  }

  public static CookbookRepository_Factory create(Provider<CookbookDao> mCookbookDaoProvider,
      Provider<RecipeUpdater> mRecipeUpdaterProvider) {
    return new CookbookRepository_Factory(mCookbookDaoProvider, mRecipeUpdaterProvider);
  }

  public static CookbookRepository newInstance(CookbookDao mCookbookDao,
      RecipeUpdater mRecipeUpdater) {
    return new CookbookRepository(mCookbookDao, mRecipeUpdater);
  }
}
