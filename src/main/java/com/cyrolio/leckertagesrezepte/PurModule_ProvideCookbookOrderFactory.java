/*
 * Dagger factory for CookbookOrder: get() takes AppSettings from its provider and lets PurModule
 * wrap it in a new CookbookOrder. This class caches nothing itself, and each get() reaches the
 * module again.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.leckertagesrezepte.util.CookbookOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideCookbookOrderFactory implements Factory<CookbookOrder> {
  private final PurModule module;

  /**
   * Read in get(), so the settings are resolved only when an order is requested.
   */
  private final Provider<AppSettings> settingsProvider;

  public PurModule_ProvideCookbookOrderFactory(PurModule module, Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CookbookOrder get() {
    return provideCookbookOrder(module, settingsProvider.get());
  }

  public static PurModule_ProvideCookbookOrderFactory create(PurModule module, Provider<AppSettings> settingsProvider) {
    return new PurModule_ProvideCookbookOrderFactory(module, settingsProvider);
  }

  public static CookbookOrder provideCookbookOrder(PurModule instance, AppSettings settings) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCookbookOrder(settings));
  }
}
