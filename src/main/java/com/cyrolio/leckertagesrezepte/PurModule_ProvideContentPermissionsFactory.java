/*
 * Dagger factory that exposes the PurStore as ContentPermissions.Provider. get() fetches the store
 * from storeProvider, and PurModule returns it unchanged, so the permissions and the store are the
 * same object.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.advertising.pur.base.PurStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideContentPermissionsFactory implements Factory<ContentPermissions.Provider> {
  private final PurModule module;

  /**
   * Consulted on every get(); the store's own scoping decides whether callers share one instance.
   */
  private final Provider<PurStore> storeProvider;

  public PurModule_ProvideContentPermissionsFactory(PurModule module, Provider<PurStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ContentPermissions.Provider get() {
    return provideContentPermissions(module, storeProvider.get());
  }

  public static PurModule_ProvideContentPermissionsFactory create(PurModule module, Provider<PurStore> storeProvider) {
    return new PurModule_ProvideContentPermissionsFactory(module, storeProvider);
  }

  public static ContentPermissions.Provider provideContentPermissions(PurModule instance, PurStore store) {
    // A null store ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentPermissions(store));
  }
}
