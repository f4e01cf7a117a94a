/*
 * Supplies AdvertisingId instances to Dagger. The get method takes a Context from the stored
 * provider and constructs a new AdvertisingId with it through newInstance.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingId_Factory implements Factory<AdvertisingId> {
  private final Provider<Context> contextProvider;

  public AdvertisingId_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingId get() {
    // Builds a new AdvertisingId on each call, using whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static AdvertisingId_Factory create(Provider<Context> contextProvider) {
    return new AdvertisingId_Factory(contextProvider);
  }

  public static AdvertisingId newInstance(Context context) {
    return new AdvertisingId(context);
  }
}
