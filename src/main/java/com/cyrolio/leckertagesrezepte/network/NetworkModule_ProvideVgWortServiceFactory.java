/*
 * Lets injection obtain the VgWortService from a NetworkModule: get() delegates to the static
 * provideVgWortService, which calls the module method and throws NullPointerException on a null
 * result. No instance is cached here; the component's scoping decides sharing.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.leckertagesrezepte.network.composer.VgWortService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideVgWortServiceFactory implements Factory<VgWortService> {
  private final NetworkModule module;

  public NetworkModule_ProvideVgWortServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public VgWortService get() {
    return provideVgWortService(module);
  }

  public static NetworkModule_ProvideVgWortServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideVgWortServiceFactory(module);
  }

  public static VgWortService provideVgWortService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVgWortService());
  }
}
