/*
 * Wires four collaborators into a CookbooksOfRecipeFragment: a tracker, the factory for its view
 * model, the recipe repository and a CookbookOrder. create and the constructor only store the
 * Providers, and nothing is resolved until injectMembers runs. injectMembers calls get() on each
 * Provider in field order and passes each result to a static setter that assigns the fragment's
 * field directly. The static setters also let a caller set a single field from a value it already
 * holds, without going through a Provider.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.CookbookOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookbooksOfRecipeFragment_MembersInjector implements MembersInjector<CookbooksOfRecipeFragment> {
  private final Provider<LeckerTracker> trackerProvider;

  private final Provider<CookbooksOfRecipeViewModel.Factory> viewModelFactoryProvider;

  private final Provider<RecipeRepository> repositoryProvider;

  private final Provider<CookbookOrder> cookbookOrderProvider;

  public CookbooksOfRecipeFragment_MembersInjector(Provider<LeckerTracker> trackerProvider,
      Provider<CookbooksOfRecipeViewModel.Factory> viewModelFactoryProvider,
      Provider<RecipeRepository> repositoryProvider, Provider<CookbookOrder> cookbookOrderProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.cookbookOrderProvider = cookbookOrderProvider;
  }

  public static MembersInjector<CookbooksOfRecipeFragment> create(
      Provider<LeckerTracker> trackerProvider, Provider<CookbooksOfRecipeViewModel.Factory> viewModelFactoryProvider,
      Provider<RecipeRepository> repositoryProvider, Provider<CookbookOrder> cookbookOrderProvider) {
    return new CookbooksOfRecipeFragment_MembersInjector(trackerProvider, viewModelFactoryProvider, repositoryProvider, cookbookOrderProvider);
  }

  @Override
  public void injectMembers(CookbooksOfRecipeFragment instance) {
    // Each call to injectMembers asks every Provider again. Injecting the same fragment twice
    // therefore overwrites all four fields with whatever the Providers return at that moment.
    injectTracker(instance, trackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCookbookOrder(instance, cookbookOrderProvider.get());
  }

  /**
   * With a null instance this assignment throws a NullPointerException. Inside injectMembers that
   * happens only after trackerProvider.get() has already run.
   */
  public static void injectTracker(CookbooksOfRecipeFragment instance, LeckerTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModelFactory(CookbooksOfRecipeFragment instance,
      CookbooksOfRecipeViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(CookbooksOfRecipeFragment instance,
      RecipeRepository repository) {
    instance.repository = repository;
  }

  public static void injectCookbookOrder(CookbooksOfRecipeFragment instance,
      CookbookOrder cookbookOrder) {
    instance.cookbookOrder = cookbookOrder;
  }
}
