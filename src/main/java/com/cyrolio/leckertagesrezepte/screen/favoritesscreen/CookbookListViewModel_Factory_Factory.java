/*
 * Turns a single CookbookRepository Provider into CookbookListViewModel.Factory instances. get()
 * resolves the repository and passes it to newInstance, which is the only caller of the Factory
 * constructor. create and the public constructor both wrap the same Provider.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookbookListViewModel_Factory_Factory implements Factory<CookbookListViewModel.Factory> {
  private final Provider<CookbookRepository> mCookbookRepositoryProvider;

  public CookbookListViewModel_Factory_Factory(
      Provider<CookbookRepository> mCookbookRepositoryProvider) {
    this.mCookbookRepositoryProvider = mCookbookRepositoryProvider;
  }

  @Override
  public CookbookListViewModel.Factory get() {
    return newInstance(mCookbookRepositoryProvider.get());
  }

  public static CookbookListViewModel_Factory_Factory create(
      Provider<CookbookRepository> mCookbookRepositoryProvider) {
    return new CookbookListViewModel_Factory_Factory(mCookbookRepositoryProvider);
  }

  public static CookbookListViewModel.Factory newInstance(
      CookbookRepository mCookbookRepository) {
    // The repository is not checked here, so a null argument reaches the Factory constructor
    // unchanged.
    return new CookbookListViewModel.Factory(mCookbookRepository);
  }
}
