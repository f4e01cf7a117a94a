/*
 * Sets the Picasso and ad helper fields of a RecipesSearchResultAdapter from two providers.
 * injectMembers takes one value from each provider per call, Picasso first and then the ad helper,
 * and hands each to a static setter that assigns the field directly, so both fields must stay
 * visible to this package. The adapter uses picasso for row images and adUtils for banners, so it
 * cannot bind rows before this has run.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesSearchResultAdapter_MembersInjector implements MembersInjector<RecipesSearchResultAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public RecipesSearchResultAdapter_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.picassoProvider = picassoProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<RecipesSearchResultAdapter> create(
      Provider<Picasso> picassoProvider, Provider<AdUtils> adUtilsProvider) {
    return new RecipesSearchResultAdapter_MembersInjector(picassoProvider, adUtilsProvider);
  }

  @Override
  public void injectMembers(RecipesSearchResultAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectPicasso(RecipesSearchResultAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAdUtils(RecipesSearchResultAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
