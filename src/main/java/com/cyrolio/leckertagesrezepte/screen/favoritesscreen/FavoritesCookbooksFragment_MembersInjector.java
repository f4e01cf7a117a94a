package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FavoritesCookbooksFragment's fields: the base fragment's adUtils, then databaseHelper,
 * picasso, leckerTracker and viewModelFactory.
 */
public final class FavoritesCookbooksFragment_MembersInjector
    implements MembersInjector<FavoritesCookbooksFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LeckerTracker> leckerTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FavoritesCookbooksFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.picassoProvider = picassoProvider;
    this.leckerTrackerProvider = leckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create only wraps the providers. No provider is called until injectMembers runs.
   */
  public static MembersInjector<FavoritesCookbooksFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoritesCookbooksFragment_MembersInjector(
        adUtilsProvider,
        databaseHelperProvider,
        picassoProvider,
        leckerTrackerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesCookbooksFragment instance) {
    // Base-class injection runs first, then the fragment's own fields in declaration order. Each
    // get() runs once per call, so whether an instance is fresh or shared depends on that
    // provider.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectLeckerTracker(instance, leckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDatabaseHelper(
      FavoritesCookbooksFragment instance, DatabaseHelper databaseHelper) {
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

  /**
   * Stores the factory itself. No ViewModel is created during injection.
   */
  public static void injectViewModelFactory(
      FavoritesCookbooksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
