/*
 * Exposes TrackingModule.provideIOLTracker to Dagger as a Factory: get() fetches the
 * ContentPermissions.Provider from its provider and passes it, with the module, to the static
 * helper, which calls the module method.
 */
package com.cyrolio.leckertagesrezepte.tracking;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideIOLTrackerFactory implements Factory<IOLTracker> {
  private final TrackingModule module;

  private final Provider<ContentPermissions.Provider> cppProvider;

  public TrackingModule_ProvideIOLTrackerFactory(
      TrackingModule module, Provider<ContentPermissions.Provider> cppProvider) {
    this.module = module;
    this.cppProvider = cppProvider;
  }

  @Override
  public IOLTracker get() {
    // The dependency is fetched and the module method called again on every get(), so this class
    // keeps no instance of its own.
    return provideIOLTracker(module, cppProvider.get());
  }

  public static TrackingModule_ProvideIOLTrackerFactory create(
      TrackingModule module, Provider<ContentPermissions.Provider> cppProvider) {
    return new TrackingModule_ProvideIOLTrackerFactory(module, cppProvider);
  }

  public static IOLTracker provideIOLTracker(TrackingModule instance, ContentPermissions.Provider cpp) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideIOLTracker(cpp));
  }
}
