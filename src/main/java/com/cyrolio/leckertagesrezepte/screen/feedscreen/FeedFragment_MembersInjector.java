/*
 * Fills the injectable fields of a FeedFragment from four providers given at construction or
 * through create. injectMembers takes one value from each provider and writes it into the
 * fragment, passing the ad helper and the tracker to the base-class injectors so that inherited
 * fields are set the same way for every fragment. The static inject methods each assign one field
 * directly and work without an instance of this class. Nothing is cached here: each injectMembers
 * call asks every provider again, so whether the fragment gets a shared or a new object depends on
 * the provider.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<FeedViewModel.Factory> viewModelFactoryProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public FeedFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<FeedViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<FeedViewModel.Factory> viewModelFactoryProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    return new FeedFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, viewModelFactoryProvider, iolTrackerProvider);
  }

  /**
   * Inherited fields are set first, through BaseFragment_MembersInjector and
   * TrackedFragment_MembersInjector, and then the two fields FeedFragment declares itself.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectViewModelFactory(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      FeedViewModel.Factory viewModelFactory) {
    // The value is assigned straight to the field, so viewModelFactory must stay visible to this
    // package and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIolTracker(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment instance,
      IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
