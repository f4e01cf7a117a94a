/*
 * Dagger factory for the LiveSetting.Factory underlying AppSettings and
 * EmbedPermissionsRepository. get() takes the Context from its provider and lets PurModule build
 * the factory from it via LiveSetting.Factory.Companion.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;

import com.cyrolio.advertising.pur.base.LiveSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideLiveSettingFactoryFactory implements Factory<LiveSetting.Factory> {
  private final PurModule module;

  /**
   * Supplies the Context the LiveSetting.Factory is created with; it is asked on each get().
   */
  private final Provider<Context> contextProvider;

  public PurModule_ProvideLiveSettingFactoryFactory(PurModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveSetting.Factory get() {
    return provideLiveSettingFactory(module, contextProvider.get());
  }

  public static PurModule_ProvideLiveSettingFactoryFactory create(PurModule module, Provider<Context> contextProvider) {
    return new PurModule_ProvideLiveSettingFactoryFactory(module, contextProvider);
  }

  public static LiveSetting.Factory provideLiveSettingFactory(PurModule instance, Context context) {
    // A null factory becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveSettingFactory(context));
  }
}
