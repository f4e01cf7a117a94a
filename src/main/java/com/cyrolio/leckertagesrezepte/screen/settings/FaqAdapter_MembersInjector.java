/*
 * Sets the Picasso field of a FaqAdapter from a stored Provider. injectMembers fetches a value
 * with get on each call and hands it to the static setter, which can also be used directly.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FaqAdapter_MembersInjector implements MembersInjector<FaqAdapter> {
  private final Provider<Picasso> picassoProvider;

  public FaqAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<FaqAdapter> create(Provider<Picasso> picassoProvider) {
    return new FaqAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(FaqAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(FaqAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
