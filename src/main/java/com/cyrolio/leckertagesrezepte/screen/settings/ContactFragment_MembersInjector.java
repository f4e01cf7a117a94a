/*
 * Fills a ContactFragment's ad utilities, LeckerTracker and IOLTracker fields. Each dependency
 * arrives as a Provider through the constructor or create. injectMembers calls get on each one in
 * turn, routing the first two through the base fragment types' injectors and assigning the
 * IOLTracker field itself.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public ContactFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<ContactFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider) {
    return new ContactFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Base-type fields are set first. Each get runs once per injectMembers call, so injecting the
    // same fragment twice replaces its fields with whatever the providers return at that time.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  /**
   * Writes the field directly; the value, null included, is stored unchanged.
   */
  public static void injectIolTracker(ContactFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
