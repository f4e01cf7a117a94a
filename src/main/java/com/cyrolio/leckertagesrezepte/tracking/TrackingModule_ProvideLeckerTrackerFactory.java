package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.leckertagesrezepte.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideLeckerTrackerFactory implements Factory<LeckerTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  public TrackingModule_ProvideLeckerTrackerFactory(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Both providers are resolved on each get(), and each call builds a new LeckerTracker with its
   * own analytics tracker. Single-instance behaviour is not applied in this class.
   */
  @Override
  public LeckerTracker get() {
    return provideLeckerTracker(module, contextProvider.get(), settingsProvider.get());
  }

  public static TrackingModule_ProvideLeckerTrackerFactory create(
      TrackingModule module, Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new TrackingModule_ProvideLeckerTrackerFactory(module, contextProvider, settingsProvider);
  }

  public static LeckerTracker provideLeckerTracker(
      TrackingModule instance, Context context, Settings settings) {
    // Throws a NullPointerException if the module method returns null, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLeckerTracker(context, settings));
  }
}
