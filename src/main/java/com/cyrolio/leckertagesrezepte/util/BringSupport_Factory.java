/*
 * Supplies BringSupport instances to Dagger. The get method asks the stored provider for a
 * SharingSupport and passes it to the BringSupport constructor through newInstance.
 */
package com.cyrolio.leckertagesrezepte.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BringSupport_Factory implements Factory<BringSupport> {
  private final Provider<SharingSupport> mSharingSupportProvider;

  public BringSupport_Factory(Provider<SharingSupport> mSharingSupportProvider) {
    this.mSharingSupportProvider = mSharingSupportProvider;
  }

  @Override
  public BringSupport get() {
    // The SharingSupport comes from its own provider on each call, so a new BringSupport is built
    // every time.
    return newInstance(mSharingSupportProvider.get());
  }

  public static BringSupport_Factory create(Provider<SharingSupport> mSharingSupportProvider) {
    return new BringSupport_Factory(mSharingSupportProvider);
  }

  public static BringSupport newInstance(SharingSupport mSharingSupport) {
    return new BringSupport(mSharingSupport);
  }
}
