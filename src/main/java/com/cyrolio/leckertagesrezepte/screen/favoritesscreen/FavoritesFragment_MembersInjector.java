/*
 * Injects five values into a FavoritesFragment, drawing one from each Provider on every
 * injectMembers call. Two Providers supply AdUtils. The first goes through
 * BaseFragment_MembersInjector for the base fragment. The second is written through
 * instance.adUtils by this class's own injectAdUtils. DatabaseHelper, LeckerTracker and IOLTracker
 * are plain field writes, so those fields must be visible from this package.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<LeckerTracker> leckerTrackerProvider;

  /**
   * Kept apart from adUtilsProvider, so the two AdUtils values come from different Providers and
   * need not be the same object.
   */
  private final Provider<AdUtils> adUtilsProvider2;

  private final Provider<IOLTracker> iolTrackerProvider;

  public FavoritesFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<AdUtils> adUtilsProvider2,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.leckerTrackerProvider = leckerTrackerProvider;
    this.adUtilsProvider2 = adUtilsProvider2;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<AdUtils> adUtilsProvider2,
      Provider<IOLTracker> iolTrackerProvider) {
    return new FavoritesFragment_MembersInjector(
        adUtilsProvider,
        databaseHelperProvider,
        leckerTrackerProvider,
        adUtilsProvider2,
        iolTrackerProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The base member is set first. injectAdUtils runs after it, so if both write the same field,
    // the value from adUtilsProvider2 is kept.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectLeckerTracker(instance, leckerTrackerProvider.get());
    injectAdUtils(instance, adUtilsProvider2.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectDatabaseHelper(
      FavoritesFragment instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectLeckerTracker(
      FavoritesFragment instance, LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  /**
   * Has the same name as BaseFragment_MembersInjector.injectAdUtils, but takes a FavoritesFragment
   * and writes the field through that type.
   */
  public static void injectAdUtils(FavoritesFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectIolTracker(
      FavoritesFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
