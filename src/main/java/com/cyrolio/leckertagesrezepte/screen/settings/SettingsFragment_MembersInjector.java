/*
 * Fills the four injected fields of a SettingsFragment from providers. injectMembers first sets
 * adUtils and the tracker through the static setters of the base and tracked fragment injectors,
 * then sets this class's own iolTracker and settings. Each provider is asked for one value per
 * call.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<Settings> settingsProvider;

  public SettingsFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<Settings> settingsProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<Settings> settingsProvider) {
    return new SettingsFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, iolTrackerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // adUtils and the tracker are set through the parent classes' injectors because those fields
    // are declared there. Only iolTracker and settings are assigned in this class.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * A plain assignment with no null check. The fields have to be visible from this package for it
   * to compile.
   */
  public static void injectIolTracker(SettingsFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectSettings(SettingsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
