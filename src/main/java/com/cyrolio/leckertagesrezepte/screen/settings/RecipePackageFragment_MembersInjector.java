/*
 * Sets the injected fields of RecipePackageFragment from four providers. injectMembers asks each
 * provider for a value on every call and assigns the values in a fixed order. The members declared
 * in the base classes come first, through their own injectors; this class's iolTracker and adUtils
 * follow, through the static methods below. Those methods write the fields directly, so the
 * fragment keeps them package-private.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipePackageFragment_MembersInjector implements MembersInjector<RecipePackageFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<AdUtils> adUtilsProvider2;

  /**
   * Argument order must match the fields; the two AdUtils providers are told apart only by their
   * position.
   */
  public RecipePackageFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<AdUtils> adUtilsProvider2) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.adUtilsProvider2 = adUtilsProvider2;
  }

  public static MembersInjector<RecipePackageFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<AdUtils> adUtilsProvider2) {
    return new RecipePackageFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, iolTrackerProvider, adUtilsProvider2);
  }

  @Override
  public void injectMembers(RecipePackageFragment instance) {
    // The first AdUtils provider feeds the base class, and the second feeds this fragment's own
    // adUtils field.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectAdUtils(instance, adUtilsProvider2.get());
  }

  public static void injectIolTracker(RecipePackageFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  /**
   * Overwrites the fragment's adUtils directly; injectMembers calls this after the base-class
   * injectors.
   */
  public static void injectAdUtils(RecipePackageFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
