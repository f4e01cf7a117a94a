/*
 * Sets the seven dependencies a FavoritesAndCookbooksFragment needs: view-model factories for its
 * favorites and cookbook-list parts, a content-permissions provider, two trackers, a CookbookOrder
 * and the app settings. The constructor and create only capture Providers. injectMembers later
 * resolves each one exactly once per call, in the fixed order of the fields, and assigns the
 * result through the matching static setter. Because the setters write the fragment's fields
 * directly, those fields cannot be private, and renaming one of them means changing the matching
 * setter here as well.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.AppSettings;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.CookbookOrder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesAndCookbooksFragment_MembersInjector implements MembersInjector<FavoritesAndCookbooksFragment> {
  private final Provider<FavoritesViewModel.Factory> favoritesViewModelFactoryProvider;

  /**
   * The fully qualified name refers to the same CookbookListViewModel.Factory class that the short
   * form would reach from this package.
   */
  private final Provider<com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel.Factory> cookbookListViewModelFactoryProvider;

  private final Provider<ContentPermissions.Provider> contentPermissionProvider;

  private final Provider<LeckerTracker> leckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<CookbookOrder> cookbookOrderProvider;

  private final Provider<AppSettings> settingsProvider;

  /**
   * The seven parameters all have distinct types, including the two view-model factories and the
   * two trackers. Swapping two arguments in a call therefore fails to compile instead of routing a
   * value into the wrong field.
   */
  public FavoritesAndCookbooksFragment_MembersInjector(
      Provider<com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesViewModel.Factory> favoritesViewModelFactoryProvider,
      Provider<com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel.Factory> cookbookListViewModelFactoryProvider,
      Provider<ContentPermissions.Provider> contentPermissionProvider,
      Provider<LeckerTracker> leckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<CookbookOrder> cookbookOrderProvider, Provider<AppSettings> settingsProvider) {
    this.favoritesViewModelFactoryProvider = favoritesViewModelFactoryProvider;
    this.cookbookListViewModelFactoryProvider = cookbookListViewModelFactoryProvider;
    this.contentPermissionProvider = contentPermissionProvider;
    this.leckerTrackerProvider = leckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.cookbookOrderProvider = cookbookOrderProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FavoritesAndCookbooksFragment> create(
      Provider<com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesViewModel.Factory> favoritesViewModelFactoryProvider,
      Provider<com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel.Factory> cookbookListViewModelFactoryProvider,
      Provider<ContentPermissions.Provider> contentPermissionProvider,
      Provider<LeckerTracker> leckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<CookbookOrder> cookbookOrderProvider, Provider<AppSettings> settingsProvider) {
    return new FavoritesAndCookbooksFragment_MembersInjector(favoritesViewModelFactoryProvider, cookbookListViewModelFactoryProvider, contentPermissionProvider, leckerTrackerProvider, iolTrackerProvider, cookbookOrderProvider, settingsProvider);
  }

  @Override
  public void injectMembers(FavoritesAndCookbooksFragment instance) {
    // Resolution follows the field list. If one get() throws, the fields set before it keep their
    // new values and those after it keep their old ones, so the fragment can be left only partly
    // injected.
    injectFavoritesViewModelFactory(instance, favoritesViewModelFactoryProvider.get());
    injectCookbookListViewModelFactory(instance, cookbookListViewModelFactoryProvider.get());
    injectContentPermissionProvider(instance, contentPermissionProvider.get());
    injectLeckerTracker(instance, leckerTrackerProvider.get());
    // The IOLTracker comes from its own Provider and is set separately from the LeckerTracker
    // resolved just before it.
    injectIolTracker(instance, iolTrackerProvider.get());
    injectCookbookOrder(instance, cookbookOrderProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectFavoritesViewModelFactory(FavoritesAndCookbooksFragment instance,
      FavoritesViewModel.Factory favoritesViewModelFactory) {
    instance.favoritesViewModelFactory = favoritesViewModelFactory;
  }

  public static void injectCookbookListViewModelFactory(FavoritesAndCookbooksFragment instance,
      com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel.Factory cookbookListViewModelFactory) {
    instance.cookbookListViewModelFactory = cookbookListViewModelFactory;
  }

  public static void injectContentPermissionProvider(FavoritesAndCookbooksFragment instance,
      ContentPermissions.Provider contentPermissionProvider) {
    instance.contentPermissionProvider = contentPermissionProvider;
  }

  public static void injectLeckerTracker(FavoritesAndCookbooksFragment instance,
      LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  public static void injectIolTracker(FavoritesAndCookbooksFragment instance,
      IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectCookbookOrder(FavoritesAndCookbooksFragment instance,
      CookbookOrder cookbookOrder) {
    instance.cookbookOrder = cookbookOrder;
  }

  /**
   * Like the other setters, this one assigns without a null check, so passing null clears the
   * settings field.
   */
  public static void injectSettings(FavoritesAndCookbooksFragment instance, AppSettings settings) {
    instance.settings = settings;
  }
}
