/*
 * Produces the Picasso instance for injection by asking PicassoModule, with a Context taken from
 * contextProvider on each get(). create wraps a module and provider. The static providePicasso
 * also works on its own and rejects a null module result through checkNotNullFromProvides.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  public PicassoModule_ProvidePicassoFactory(PicassoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(PicassoModule module, Provider<Context> contextProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(PicassoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context));
  }
}
