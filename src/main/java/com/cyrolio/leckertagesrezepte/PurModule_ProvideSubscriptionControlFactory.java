/*
 * Dagger factory for SubscriptionControl: get() takes the Context and lets PurModule build a
 * SubscriptionRepository for the product ids named in the settings.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;

import com.cyrolio.advertising.pur.subscription.SubscriptionControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurModule_ProvideSubscriptionControlFactory implements Factory<SubscriptionControl> {
  private final PurModule module;

  /**
   * Asked on every get(); the repository receives this Context.
   */
  private final Provider<Context> contextProvider;

  public PurModule_ProvideSubscriptionControlFactory(PurModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionControl get() {
    return provideSubscriptionControl(module, contextProvider.get());
  }

  public static PurModule_ProvideSubscriptionControlFactory create(PurModule module, Provider<Context> contextProvider) {
    return new PurModule_ProvideSubscriptionControlFactory(module, contextProvider);
  }

  public static SubscriptionControl provideSubscriptionControl(PurModule instance, Context context) {
    // Each call reads the product id setting again, falling back to one id when it is unset; a
    // null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionControl(context));
  }
}
