/*
 * Dagger members injector for TrackedToolbarFragment's mLeckerTracker. injectMembers fetches a
 * tracker from the provider each time and hands it to the static injectMLeckerTracker. Only this
 * field is covered, not adUtils from BaseFragment.
 */
package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TrackedToolbarFragment_MembersInjector implements MembersInjector<TrackedToolbarFragment> {
  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  public TrackedToolbarFragment_MembersInjector(Provider<LeckerTracker> mLeckerTrackerProvider) {
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
  }

  public static MembersInjector<TrackedToolbarFragment> create(Provider<LeckerTracker> mLeckerTrackerProvider) {
    return new TrackedToolbarFragment_MembersInjector(mLeckerTrackerProvider);
  }

  @Override
  public void injectMembers(TrackedToolbarFragment instance) {
    injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment.mLeckerTracker")
  public static void injectMLeckerTracker(TrackedToolbarFragment instance, LeckerTracker mLeckerTracker) {
    // No null check; until this runs, onResume in TrackedToolbarFragment reports no screen view
    // because it tests the field for null.
    instance.mLeckerTracker = mLeckerTracker;
  }
}
