/*
 * Supplies RecipeRepository instances for dependency injection: get() resolves all four providers
 * in constructor order (recipe DAO, cookbook DAO, ComposerService, updater) and hands the values
 * to newInstance. create() only wraps the providers, so building the factory touches none of the
 * dependencies.
 */
package com.cyrolio.leckertagesrezepte.domain.repository;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeDao;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;
import com.cyrolio.next.client.ComposerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RecipeRepository over the recipe and cookbook DAOs, the content service and the recipe
 * updater. The component wraps it in DoubleCheck, since the class is a singleton.
 */
public final class RecipeRepository_Factory implements Factory<RecipeRepository> {
  private final Provider<RecipeDao> mRecipeDaoProvider;

  private final Provider<CookbookDao> mCookbookDaoProvider;

  /**
   * Despite its field name, this provider supplies the ComposerService; it sits third in every
   * argument list.
   */
  private final Provider<ComposerService> mNextServiceProvider;

  private final Provider<RecipeUpdater> mRecipeUpdaterProvider;

  public RecipeRepository_Factory(Provider<RecipeDao> mRecipeDaoProvider,
      Provider<CookbookDao> mCookbookDaoProvider, Provider<ComposerService> mNextServiceProvider,
      Provider<RecipeUpdater> mRecipeUpdaterProvider) {
    this.mRecipeDaoProvider = mRecipeDaoProvider;
    this.mCookbookDaoProvider = mCookbookDaoProvider;
    this.mNextServiceProvider = mNextServiceProvider;
    this.mRecipeUpdaterProvider = mRecipeUpdaterProvider;
  }

  @Override
  public RecipeRepository get() {
    // Every call builds a new repository; each provider decides on its own whether the dependency
    // it returns is shared.
    return newInstance(mRecipeDaoProvider.get(), mCookbookDaoProvider.get(), mNextServiceProvider.get(), mRecipeUpdaterProvider.get());
  }

  public static RecipeRepository_Factory create(Provider<RecipeDao> mRecipeDaoProvider,
      Provider<CookbookDao> mCookbookDaoProvider, Provider<ComposerService> mNextServiceProvider,
      Provider<RecipeUpdater> mRecipeUpdaterProvider) {
    return new RecipeRepository_Factory(mRecipeDaoProvider, mCookbookDaoProvider, mNextServiceProvider, mRecipeUpdaterProvider);
  }

  /**
   * The argument order must match the RecipeRepository constructor, because both DAOs and the two
   * other dependencies are passed by position.
   */
  public static RecipeRepository newInstance(RecipeDao mRecipeDao, CookbookDao mCookbookDao,
      ComposerService mNextService, RecipeUpdater mRecipeUpdater) {
    return new RecipeRepository(mRecipeDao, mCookbookDao, mNextService, mRecipeUpdater);
  }
}
