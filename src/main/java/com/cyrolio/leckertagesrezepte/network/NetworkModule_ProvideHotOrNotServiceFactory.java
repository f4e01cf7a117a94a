/*
 * Lets injection obtain the HotOrNotService from a NetworkModule: get() goes through the static
 * provideHotOrNotService, which calls the module method and throws NullPointerException on a null
 * result. Every call asks the module again; the component's scoping decides sharing.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.next.client.HotOrNotService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHotOrNotServiceFactory implements Factory<HotOrNotService> {
  private final NetworkModule module;

  public NetworkModule_ProvideHotOrNotServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HotOrNotService get() {
    return provideHotOrNotService(module);
  }

  public static NetworkModule_ProvideHotOrNotServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHotOrNotServiceFactory(module);
  }

  public static HotOrNotService provideHotOrNotService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHotOrNotService());
  }
}
