/*
 * Lets injection obtain the PollService from a NetworkModule: get() delegates to the static
 * helper, which calls the module's providePollService and throws NullPointerException if it
 * returns null. The factory caches nothing; scoping happens in the component.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.next.client.PollService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePollServiceFactory implements Factory<PollService> {
  private final NetworkModule module;

  public NetworkModule_ProvidePollServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PollService get() {
    return providePollService(module);
  }

  public static NetworkModule_ProvidePollServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePollServiceFactory(module);
  }

  public static PollService providePollService(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePollService());
  }
}
