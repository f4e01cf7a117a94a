/*
 * Dagger factory for the consent platform's configuration. It needs only the module, and each
 * get() calls provideConsentConfiguration afresh, which reads the settings again.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.advertising.pur.base.ConsentControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PurModule_ProvideConsentConfigurationFactory implements Factory<ConsentControl.Configuration> {
  private final PurModule module;

  public PurModule_ProvideConsentConfigurationFactory(PurModule module) {
    this.module = module;
  }

  @Override
  public ConsentControl.Configuration get() {
    return provideConsentConfiguration(module);
  }

  public static PurModule_ProvideConsentConfigurationFactory create(PurModule module) {
    return new PurModule_ProvideConsentConfigurationFactory(module);
  }

  public static ConsentControl.Configuration provideConsentConfiguration(PurModule instance) {
    // The module method may throw NumberFormatException for non-numeric ids; a null result becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentConfiguration());
  }
}
