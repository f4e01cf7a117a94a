/*
 * Dagger Factory that supplies the Webservice built by a NetworkModule. get() and the static
 * provideWebservice both call the module's provideWebservice method. The module is stored at
 * construction, so every get() asks the same module instance.
 */
package com.cyrolio.leckertagesrezepte.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWebserviceFactory implements Factory<Webservice> {
  private final NetworkModule module;

  public NetworkModule_ProvideWebserviceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Webservice get() {
    return provideWebservice(module);
  }

  public static NetworkModule_ProvideWebserviceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWebserviceFactory(module);
  }

  public static Webservice provideWebservice(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller receives a null Webservice.
    return Preconditions.checkNotNullFromProvides(instance.provideWebservice());
  }
}
