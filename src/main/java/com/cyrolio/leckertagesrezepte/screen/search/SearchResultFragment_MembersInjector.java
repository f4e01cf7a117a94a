/*
 * Sets the five injected dependencies of a SearchResultFragment. The constructor or create stores
 * one Provider per dependency. injectMembers asks each provider for an instance and passes it on:
 * the ad utilities and LeckerTracker go through the injectors of the base fragment types, then
 * come the fragment's own view model factory, IOLTracker and content-permissions provider. The
 * static setters write the fragment's fields directly, so they can also be called alone with ready
 * instances.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SearchResultFragment.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  /**
   * Providers are kept rather than instances, so every injectMembers call does a fresh get;
   * whether that yields a shared object depends on how each provider is scoped.
   */
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<SearchResultViewModel.Factory> viewModelFactoryProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<ContentPermissions.Provider> contentPermissionsProvider;

  public SearchResultFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<SearchResultViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<AdUtils> adUtilsProvider, Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<SearchResultViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider) {
    return new SearchResultFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, viewModelFactoryProvider, iolTrackerProvider, contentPermissionsProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Fields declared in the base fragment types are filled through those types' own injector
    // methods before the fragment's own three fields.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectContentPermissionsProvider(instance, contentPermissionsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null factory is stored as given.
   */
  public static void injectViewModelFactory(SearchResultFragment instance,
      SearchResultViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIolTracker(SearchResultFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectContentPermissionsProvider(SearchResultFragment instance,
      ContentPermissions.Provider contentPermissionsProvider) {
    instance.contentPermissionsProvider = contentPermissionsProvider;
  }
}
