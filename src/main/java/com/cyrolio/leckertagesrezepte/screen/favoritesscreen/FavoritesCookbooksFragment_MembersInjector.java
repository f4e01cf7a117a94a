/*
 * Keeps six Providers from construction. On each injectMembers call it draws one value from each
 * and hands it to the fragment through the static inject methods, which callers can also use to
 * set a single member. All but the view model factory are plain field writes, so those fields
 * cannot be private; the factory passes through the fragment's setter.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FavoritesCookbooksFragment's fields: the base fragment's adUtils, then databaseHelper,
 * picasso, leckerTracker, viewModelFactory and cookbookRepository.
 */
public final class FavoritesCookbooksFragment_MembersInjector
    implements MembersInjector<FavoritesCookbooksFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LeckerTracker> leckerTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CookbookRepository> cookbookRepositoryProvider;

  public FavoritesCookbooksFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CookbookRepository> cookbookRepositoryProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.picassoProvider = picassoProvider;
    this.leckerTrackerProvider = leckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cookbookRepositoryProvider = cookbookRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<FavoritesCookbooksFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CookbookRepository> cookbookRepositoryProvider) {
    return new FavoritesCookbooksFragment_MembersInjector(
        adUtilsProvider,
        databaseHelperProvider,
        picassoProvider,
        leckerTrackerProvider,
        viewModelFactoryProvider,
        cookbookRepositoryProvider);
  }

  @Override
  public void injectMembers(FavoritesCookbooksFragment instance) {
    // Each get() runs once per injectMembers call, so a Provider that builds new objects gives
    // each fragment its own instances.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectLeckerTracker(instance, leckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // All six members are set only once this last call returns.
    injectCookbookRepository(instance, cookbookRepositoryProvider.get());
  }

  public static void injectDatabaseHelper(
      FavoritesCookbooksFragment instance, DatabaseHelper databaseHelper) {
    // Direct assignment requires databaseHelper to be visible from this package.
    instance.databaseHelper = databaseHelper;
  }

  public static void injectPicasso(
      FavoritesCookbooksFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLeckerTracker(
      FavoritesCookbooksFragment instance, LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  public static void injectViewModelFactory(
      FavoritesCookbooksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A setter call rather than a field write, so any logic in setViewModelFactory runs during
    // injection.
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectCookbookRepository(
      FavoritesCookbooksFragment instance, CookbookRepository cookbookRepository) {
    instance.cookbookRepository = cookbookRepository;
  }
}
