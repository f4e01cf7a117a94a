package com.cyrolio.leckertagesrezepte.screen.feedscreen;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeedFragment's injected fields. This covers the fields declared in BaseFragment and
 * TrackedFragment as well as FeedFragment's own.
 */
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  /**
   * Feeds FeedFragment's own adUtils field. This is separate from the BaseFragment field that
   * adUtilsProvider fills through BaseFragment_MembersInjector.
   */
  private final Provider<AdUtils> feedAdUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public FeedFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<AdUtils> feedAdUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.feedAdUtilsProvider = feedAdUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  /**
   * Arguments must stay in this order. Swapping the two AdUtils providers would put each into the
   * other field, and the types would not catch it.
   */
  public static MembersInjector<FeedFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<AdUtils> feedAdUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    return new FeedFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, feedAdUtilsProvider, viewModelFactoryProvider, databaseHelperProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Inherited fields are set before the subclass's own. Each get() runs once per injection, so
    // the binding's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectAdUtils(instance, feedAdUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  /**
   * Writes FeedFragment.adUtils directly, so that field must not become private.
   */
  public static void injectAdUtils(com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectViewModelFactory(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDatabaseHelper(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectIolTracker(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
