package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SearchFragment's injected fields, including those inherited from BaseFragment and
 * TrackedFragment.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Settings> mSettingsProvider;

  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  /**
   * Feeds SearchFragment's own adUtils field. This is distinct from the BaseFragment field filled
   * from adUtilsProvider.
   */
  private final Provider<AdUtils> feedAdUtilsProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  /**
   * The parameter order differs from the field order, and callers of create must follow this
   * signature. The two AdUtils providers would swap silently if misordered.
   */
  public SearchFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<Settings> mSettingsProvider,
      Provider<AdUtils> feedAdUtilsProvider, Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.feedAdUtilsProvider = feedAdUtilsProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<Settings> mSettingsProvider,
      Provider<AdUtils> feedAdUtilsProvider, Provider<IOLTracker> iolTrackerProvider) {
    return new SearchFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, databaseHelperProvider, mSettingsProvider, feedAdUtilsProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Inherited fields are injected before SearchFragment's own fields.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectAdUtils(instance, feedAdUtilsProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectDatabaseHelper(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectMSettings(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Sets the field declared on SearchFragment, not the BaseFragment one.
   */
  public static void injectAdUtils(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectIolTracker(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance,
      IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
