/*
 * Dagger factory for the LeckerApplication from AppModule; each get() asks the module again
 * through the static provideApplication, so this class keeps no instance.
 */
package com.cyrolio.leckertagesrezepte;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<LeckerApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LeckerApplication get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static LeckerApplication provideApplication(AppModule instance) {
    // A null from the module ends in a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
