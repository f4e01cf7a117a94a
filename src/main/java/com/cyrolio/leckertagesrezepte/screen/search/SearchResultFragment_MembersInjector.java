package com.cyrolio.leckertagesrezepte.screen.search;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SearchResultFragment. The constructor and create() take two separate
 * AdUtils providers; the first feeds the BaseFragment injector and the second feeds this class's
 * own injectAdUtils.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<AdUtils> adUtilsProvider2;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Webservice> webserviceProvider;

  public SearchResultFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<AdUtils> adUtilsProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<Settings> settingsProvider, Provider<Webservice> webserviceProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.adUtilsProvider2 = adUtilsProvider2;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.webserviceProvider = webserviceProvider;
  }

  /**
   * Argument order must match the constructor, since several parameters share the type
   * Provider<AdUtils> and a swap would still compile.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<AdUtils> adUtilsProvider, Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<AdUtils> adUtilsProvider2,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<Settings> settingsProvider, Provider<Webservice> webserviceProvider) {
    return new SearchResultFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, adUtilsProvider2, viewModelFactoryProvider, databaseHelperProvider, iolTrackerProvider, settingsProvider, webserviceProvider);
  }

  /**
   * Fields are set top-down through the class hierarchy: BaseFragment's adUtils first, then
   * TrackedToolbarFragment's tracker, then this class's fields. Each provider's get() is called
   * once per injection.
   */
  @Override
  public void injectMembers(SearchResultFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    // adUtils is assigned a second time here, from the second provider, after the BaseFragment
    // injector has already set it.
    injectAdUtils(instance, adUtilsProvider2.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWebservice(instance, webserviceProvider.get());
  }

  /**
   * Static setters let the fields be assigned without a members injector instance or its
   * providers.
   */
  public static void injectAdUtils(SearchResultFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectViewModelFactory(SearchResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDatabaseHelper(SearchResultFragment instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectIolTracker(SearchResultFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectSettings(SearchResultFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectWebservice(SearchResultFragment instance, Webservice webservice) {
    instance.webservice = webservice;
  }
}
