/*
 * Fills the three injected fields of a TermsFragment from providers. injectMembers sets adUtils
 * through the base fragment injector and the tracker through the toolbar fragment injector, then
 * sets iolTracker itself. Each provider is queried once per call.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public TermsFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    return new TermsFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    // The tracker field is set through the tracked toolbar fragment's injector, not the tracked
    // fragment injector that the settings screen uses.
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectIolTracker(TermsFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
