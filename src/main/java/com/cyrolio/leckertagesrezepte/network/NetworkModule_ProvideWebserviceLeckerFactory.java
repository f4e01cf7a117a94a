/*
 * Dagger Factory for WebserviceLecker, built the same way: the stored module's
 * provideWebserviceLecker result is returned by get() or by the static helper.
 */
package com.cyrolio.leckertagesrezepte.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWebserviceLeckerFactory implements Factory<WebserviceLecker> {
  private final NetworkModule module;

  public NetworkModule_ProvideWebserviceLeckerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public WebserviceLecker get() {
    return provideWebserviceLecker(module);
  }

  public static NetworkModule_ProvideWebserviceLeckerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWebserviceLeckerFactory(module);
  }

  public static WebserviceLecker provideWebserviceLecker(NetworkModule instance) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so callers always get a non-null WebserviceLecker.
    return Preconditions.checkNotNullFromProvides(instance.provideWebserviceLecker());
  }
}
