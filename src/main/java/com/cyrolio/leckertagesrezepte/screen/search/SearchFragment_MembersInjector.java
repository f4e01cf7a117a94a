/*
 * Fills the injectable fields of a SearchFragment from four providers given at construction or
 * through create. injectMembers first sets the inherited ad helper and tracker through the
 * base-class injectors and then the fragment's own view model factory and tracker, with one get()
 * per provider on each call. The static setters assign a field directly, so those fields must stay
 * visible to this package. The fragment's view model factory is set only here, so code that builds
 * the view model must run after injection.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public SearchFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<SearchViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<SearchViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    return new SearchFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, viewModelFactoryProvider, iolTrackerProvider);
  }

  /**
   * A repeated call asks every provider again and overwrites all four fields.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectViewModelFactory(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance,
      SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIolTracker(
      com.cyrolio.leckertagesrezepte.screen.search.SearchFragment instance,
      IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
