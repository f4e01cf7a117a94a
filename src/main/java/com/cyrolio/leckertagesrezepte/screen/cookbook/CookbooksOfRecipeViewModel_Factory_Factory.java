/*
 * Builds CookbooksOfRecipeViewModel.Factory objects from a cookbook repository and a recipe
 * repository. get() pulls both values from their Providers, cookbook first, and forwards them to
 * newInstance, the only place that calls the Factory constructor. create is the static route to an
 * instance of this class. A caller that already holds both repositories can use newInstance to
 * build the Factory without any Provider.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookbooksOfRecipeViewModel_Factory_Factory implements Factory<CookbooksOfRecipeViewModel.Factory> {
  private final Provider<CookbookRepository> mCookbookRepositoryProvider;

  private final Provider<RecipeRepository> mRecipeRepositoryProvider;

  public CookbooksOfRecipeViewModel_Factory_Factory(
      Provider<CookbookRepository> mCookbookRepositoryProvider,
      Provider<RecipeRepository> mRecipeRepositoryProvider) {
    this.mCookbookRepositoryProvider = mCookbookRepositoryProvider;
    this.mRecipeRepositoryProvider = mRecipeRepositoryProvider;
  }

  @Override
  public CookbooksOfRecipeViewModel.Factory get() {
    // The order matters: newInstance and the Factory constructor take the cookbook repository
    // first and the recipe repository second.
    return newInstance(mCookbookRepositoryProvider.get(), mRecipeRepositoryProvider.get());
  }

  public static CookbooksOfRecipeViewModel_Factory_Factory create(
      Provider<CookbookRepository> mCookbookRepositoryProvider,
      Provider<RecipeRepository> mRecipeRepositoryProvider) {
    return new CookbooksOfRecipeViewModel_Factory_Factory(mCookbookRepositoryProvider, mRecipeRepositoryProvider);
  }

  public static CookbooksOfRecipeViewModel.Factory newInstance(
      CookbookRepository mCookbookRepository, RecipeRepository mRecipeRepository) {
    return new CookbooksOfRecipeViewModel.Factory(mCookbookRepository, mRecipeRepository);
  }
}
