/*
 * Produces RecipesInCookbookViewModel.Factory objects from a cookbook repository, a CookbookDao
 * and the app settings. get() resolves the three Providers in that order and passes the values to
 * newInstance, which alone invokes the Factory constructor. create builds this class from the same
 * three Providers. A caller that already has the repository, DAO and settings can call newInstance
 * directly and skip the Providers.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.AppSettings;
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipesInCookbookViewModel_Factory_Factory implements Factory<RecipesInCookbookViewModel.Factory> {
  private final Provider<CookbookRepository> mCookbookRepositoryProvider;

  private final Provider<CookbookDao> mCookbookDaoProvider;

  private final Provider<AppSettings> mSettingsProvider;

  public RecipesInCookbookViewModel_Factory_Factory(
      Provider<CookbookRepository> mCookbookRepositoryProvider,
      Provider<CookbookDao> mCookbookDaoProvider, Provider<AppSettings> mSettingsProvider) {
    this.mCookbookRepositoryProvider = mCookbookRepositoryProvider;
    this.mCookbookDaoProvider = mCookbookDaoProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public RecipesInCookbookViewModel.Factory get() {
    // The argument order must stay repository, DAO, settings to match newInstance. Because the
    // three types differ, a swap fails to compile rather than sending a value to the wrong
    // parameter.
    return newInstance(mCookbookRepositoryProvider.get(), mCookbookDaoProvider.get(), mSettingsProvider.get());
  }

  public static RecipesInCookbookViewModel_Factory_Factory create(
      Provider<CookbookRepository> mCookbookRepositoryProvider,
      Provider<CookbookDao> mCookbookDaoProvider, Provider<AppSettings> mSettingsProvider) {
    return new RecipesInCookbookViewModel_Factory_Factory(mCookbookRepositoryProvider, mCookbookDaoProvider, mSettingsProvider);
  }

  public static RecipesInCookbookViewModel.Factory newInstance(
      CookbookRepository mCookbookRepository, CookbookDao mCookbookDao, AppSettings mSettings) {
    return new RecipesInCookbookViewModel.Factory(mCookbookRepository, mCookbookDao, mSettings);
  }
}
