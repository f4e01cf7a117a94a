package com.cyrolio.leckertagesrezepte.tracking;

import com.cyrolio.leckertagesrezepte.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideIOLTrackerFactory implements Factory<IOLTracker> {
  private final TrackingModule module;

  private final Provider<Settings> settingsProvider;

  public TrackingModule_ProvideIOLTrackerFactory(
      TrackingModule module, Provider<Settings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Every get() calls the module, which builds a new IOLTracker. Single-instance behaviour is not
   * applied in this class.
   */
  @Override
  public IOLTracker get() {
    return provideIOLTracker(module, settingsProvider.get());
  }

  public static TrackingModule_ProvideIOLTrackerFactory create(
      TrackingModule module, Provider<Settings> settingsProvider) {
    return new TrackingModule_ProvideIOLTrackerFactory(module, settingsProvider);
  }

  public static IOLTracker provideIOLTracker(TrackingModule instance, Settings settings) {
    // Throws a NullPointerException if the module method returns null, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIOLTracker(settings));
  }
}
