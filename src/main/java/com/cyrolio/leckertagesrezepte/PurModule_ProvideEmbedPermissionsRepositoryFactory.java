/*
 * Dagger factory for EmbedPermissionsRepository, which PurModule builds from the same kind of
 * LiveSetting.Factory that AppSettings uses. get() resolves the factory from its provider and
 * delegates, caching nothing itself.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository;
import com.cyrolio.advertising.pur.base.LiveSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideEmbedPermissionsRepositoryFactory implements Factory<EmbedPermissionsRepository> {
  private final PurModule module;

  /**
   * The settings source the repository is created from; it is only dereferenced inside get().
   */
  private final Provider<LiveSetting.Factory> factoryProvider;

  public PurModule_ProvideEmbedPermissionsRepositoryFactory(PurModule module, Provider<LiveSetting.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EmbedPermissionsRepository get() {
    return provideEmbedPermissionsRepository(module, factoryProvider.get());
  }

  public static PurModule_ProvideEmbedPermissionsRepositoryFactory create(PurModule module, Provider<LiveSetting.Factory> factoryProvider) {
    return new PurModule_ProvideEmbedPermissionsRepositoryFactory(module, factoryProvider);
  }

  public static EmbedPermissionsRepository provideEmbedPermissionsRepository(PurModule instance, LiveSetting.Factory factory) {
    // Rejects a null repository with a NullPointerException, so consumers of this factory never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmbedPermissionsRepository(factory));
  }
}
