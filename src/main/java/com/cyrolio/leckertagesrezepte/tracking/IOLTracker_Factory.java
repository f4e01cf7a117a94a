/*
 * Supplies IOLTracker instances to Dagger. The get method takes one ContentPermissions.Provider
 * from the stored provider and passes it to the IOLTracker constructor through newInstance.
 */
package com.cyrolio.leckertagesrezepte.tracking;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IOLTracker_Factory implements Factory<IOLTracker> {
  private final Provider<ContentPermissions.Provider> providerProvider;

  public IOLTracker_Factory(Provider<ContentPermissions.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IOLTracker get() {
    // A new IOLTracker is built on each get call, and nothing is cached here.
    return newInstance(providerProvider.get());
  }

  public static IOLTracker_Factory create(Provider<ContentPermissions.Provider> providerProvider) {
    return new IOLTracker_Factory(providerProvider);
  }

  public static IOLTracker newInstance(ContentPermissions.Provider provider) {
    return new IOLTracker(provider);
  }
}
