/*
 * Sets the ad helper and the Picasso image loader fields of a RecipesAdapter from two providers
 * given at construction or through create. injectMembers asks each provider once per call and
 * assigns adUtils before picasso. The static helpers each assign one field directly, so both
 * fields must stay visible to this package.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen;

import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesAdapter_MembersInjector implements MembersInjector<RecipesAdapter> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  public RecipesAdapter_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<Picasso> picassoProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipesAdapter> create(Provider<AdUtils> adUtilsProvider,
      Provider<Picasso> picassoProvider) {
    return new RecipesAdapter_MembersInjector(adUtilsProvider, picassoProvider);
  }

  /**
   * Each call makes a new get() on both providers, so the adapter receives whatever object the
   * provider's scope yields at that moment.
   */
  @Override
  public void injectMembers(RecipesAdapter instance) {
    injectAdUtils(instance, adUtilsProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAdUtils(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter instance,
      AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectPicasso(
      com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }
}
