/*
 * Lets injection obtain the ComposerService from a NetworkModule instance: get() calls the
 * module's provideComposerService through the static helper, which throws NullPointerException if
 * that method returns null. It keeps no instance; any sharing comes from the component's scoping.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.next.client.ComposerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideComposerServiceFactory implements Factory<ComposerService> {
  private final NetworkModule module;

  public NetworkModule_ProvideComposerServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ComposerService get() {
    return provideComposerService(module);
  }

  public static NetworkModule_ProvideComposerServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideComposerServiceFactory(module);
  }

  public static ComposerService provideComposerService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComposerService());
  }
}
