/*
 * Fills the injected fields of InformationPageFragment from two providers. injectMembers first
 * sets the LeckerTracker field declared in TrackedToolbarFragment through that class's injector,
 * then sets this fragment's own iolTracker field; each provider is resolved once per call.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InformationPageFragment_MembersInjector implements MembersInjector<InformationPageFragment> {
  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  public InformationPageFragment_MembersInjector(Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<InformationPageFragment> create(
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider) {
    return new InformationPageFragment_MembersInjector(mLeckerTrackerProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(InformationPageFragment instance) {
    // The superclass field is injected through the superclass injector, so field handling for
    // TrackedToolbarFragment stays in one place.
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes to.
   */
  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment.iolTracker")
  public static void injectIolTracker(InformationPageFragment instance, IOLTracker iolTracker) {
    // Direct assignment works because iolTracker is package-private and this class is in the same
    // package; making the field private would break this line.
    instance.iolTracker = iolTracker;
  }
}
