/*
 * Exposes TrackingModule.provideLeckerTracker to Dagger as a Factory: get() takes a Context and a
 * ContentPermissions.Provider from their providers and hands both, with the module, to the static
 * helper.
 */
package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideLeckerTrackerFactory implements Factory<LeckerTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ContentPermissions.Provider> cppProvider;

  public TrackingModule_ProvideLeckerTrackerFactory(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<ContentPermissions.Provider> cppProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cppProvider = cppProvider;
  }

  @Override
  public LeckerTracker get() {
    // Both dependencies are fetched on every call, and each call builds a new LeckerTracker
    // through the module; no instance is cached here.
    return provideLeckerTracker(module, contextProvider.get(), cppProvider.get());
  }

  public static TrackingModule_ProvideLeckerTrackerFactory create(
      TrackingModule module, Provider<Context> contextProvider, Provider<ContentPermissions.Provider> cppProvider) {
    return new TrackingModule_ProvideLeckerTrackerFactory(module, contextProvider, cppProvider);
  }

  public static LeckerTracker provideLeckerTracker(
      TrackingModule instance, Context context, ContentPermissions.Provider cpp) {
    // checkNotNullFromProvides throws instead of passing on a null returned by the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideLeckerTracker(context, cpp));
  }
}
