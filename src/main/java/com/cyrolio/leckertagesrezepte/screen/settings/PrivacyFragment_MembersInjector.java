/*
 * Fills a PrivacyFragment from four providers held since construction. Each injectMembers call
 * asks every provider once and assigns the results in a fixed order: ad utils, LeckerTracker,
 * settings, then the IOL tracker. The two static helpers each assign one of the class's own fields
 * and can be used alone.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields PrivacyFragment inherits from BaseFragment and TrackedToolbarFragment, plus its
 * own settings and iolTracker.
 */
public final class PrivacyFragment_MembersInjector implements MembersInjector<PrivacyFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  /**
   * Here settings comes before the IOL tracker, and create keeps the same order.
   */
  public PrivacyFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<Settings> settingsProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.iolTrackerProvider = iolTrackerProvider;
  }

  public static MembersInjector<PrivacyFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<Settings> settingsProvider,
      Provider<IOLTracker> iolTrackerProvider) {
    return new PrivacyFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, settingsProvider, iolTrackerProvider);
  }

  @Override
  public void injectMembers(PrivacyFragment instance) {
    // Providers are read at injection time, so each injected fragment gets whatever the providers
    // return then.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
  }

  public static void injectSettings(PrivacyFragment instance, Settings settings) {
    // Assigns the field directly, so PrivacyFragment's settings must be visible from this package.
    instance.settings = settings;
  }

  public static void injectIolTracker(PrivacyFragment instance, IOLTracker iolTracker) {
    // Assigns the field directly, like injectSettings.
    instance.iolTracker = iolTracker;
  }
}
