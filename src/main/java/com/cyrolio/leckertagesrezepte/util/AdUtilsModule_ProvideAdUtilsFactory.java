/*
 * Exposes AdUtilsModule.provideAdUtils to Dagger as a Factory: get() fetches the LeckerApplication
 * from its provider and passes it, with the module, to the static helper.
 */
package com.cyrolio.leckertagesrezepte.util;

import com.cyrolio.leckertagesrezepte.LeckerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdUtilsModule_ProvideAdUtilsFactory implements Factory<AdUtils> {
  private final AdUtilsModule module;

  private final Provider<LeckerApplication> leckerApplicationProvider;

  public AdUtilsModule_ProvideAdUtilsFactory(
      AdUtilsModule module, Provider<LeckerApplication> leckerApplicationProvider) {
    this.module = module;
    this.leckerApplicationProvider = leckerApplicationProvider;
  }

  @Override
  public AdUtils get() {
    // The application is fetched and the module method called on every get(), so this class caches
    // no AdUtils itself.
    return provideAdUtils(module, leckerApplicationProvider.get());
  }

  public static AdUtilsModule_ProvideAdUtilsFactory create(
      AdUtilsModule module, Provider<LeckerApplication> leckerApplicationProvider) {
    return new AdUtilsModule_ProvideAdUtilsFactory(module, leckerApplicationProvider);
  }

  public static AdUtils provideAdUtils(AdUtilsModule instance, LeckerApplication leckerApplication) {
    // checkNotNullFromProvides throws if the module method returns null instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAdUtils(leckerApplication));
  }
}
