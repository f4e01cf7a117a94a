/*
 * Dagger members injector for TrackedFragment's mLeckerTracker: injectMembers asks the provider
 * for a tracker and assigns it through the static injectMLeckerTracker. It sets only that field;
 * BaseFragment's adUtils is left to its own injector.
 */
package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TrackedFragment_MembersInjector implements MembersInjector<TrackedFragment> {
  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  public TrackedFragment_MembersInjector(Provider<LeckerTracker> mLeckerTrackerProvider) {
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
  }

  public static MembersInjector<TrackedFragment> create(Provider<LeckerTracker> mLeckerTrackerProvider) {
    return new TrackedFragment_MembersInjector(mLeckerTrackerProvider);
  }

  @Override
  public void injectMembers(TrackedFragment instance) {
    injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.base.TrackedFragment.mLeckerTracker")
  public static void injectMLeckerTracker(TrackedFragment instance, LeckerTracker mLeckerTracker) {
    // Written directly without a null check; TrackedFragment.onResume skips tracking while the
    // field is null.
    instance.mLeckerTracker = mLeckerTracker;
  }
}
