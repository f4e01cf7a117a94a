/*
 * Fills a DetailFragment's injectable fields from Dagger providers. The constructor, or the static
 * create, stores eight providers. injectMembers then asks each provider for a value and writes it
 * into the fragment. The inherited fields go first, through the base fragment and tracked toolbar
 * injectors; the fragment's own fields follow, through the static inject methods below. Those
 * static methods also let a caller set one field directly without any provider.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.network.WebserviceLecker;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  /**
   * Its value is handed to BaseFragment_MembersInjector.injectAdUtils, not to this class's
   * injectAdUtils.
   */
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<WebserviceLecker> mWebserviceLeckerProvider;

  /**
   * Second AdUtils provider of the same type as adUtilsProvider; its value goes to
   * DetailFragment's own adUtils field through this class's injectAdUtils, so the two must not be
   * swapped.
   */
  private final Provider<AdUtils> detailAdUtilsProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<Webservice> webserviceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WebserviceLecker> mWebserviceLeckerProvider,
      Provider<AdUtils> detailAdUtilsProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<Webservice> webserviceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.mWebserviceLeckerProvider = mWebserviceLeckerProvider;
    this.detailAdUtilsProvider = detailAdUtilsProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.webserviceProvider = webserviceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor; the parameter order must match it exactly, since two parameters share
   * the AdUtils type and a swap would still compile.
   */
  public static MembersInjector<DetailFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<WebserviceLecker> mWebserviceLeckerProvider,
      Provider<AdUtils> detailAdUtilsProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<Webservice> webserviceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, databaseHelperProvider, mWebserviceLeckerProvider, detailAdUtilsProvider, iolTrackerProvider, webserviceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectMWebserviceLecker(instance, mWebserviceLeckerProvider.get());
    injectAdUtils(instance, detailAdUtilsProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectWebservice(instance, webserviceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is visible to other classes in
   * this package; the other static inject methods work the same way.
   */
  public static void injectDatabaseHelper(DetailFragment instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectMWebserviceLecker(DetailFragment instance,
      WebserviceLecker mWebserviceLecker) {
    instance.mWebserviceLecker = mWebserviceLecker;
  }

  public static void injectAdUtils(DetailFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectIolTracker(DetailFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectWebservice(DetailFragment instance, Webservice webservice) {
    instance.webservice = webservice;
  }

  public static void injectViewModelFactory(DetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
