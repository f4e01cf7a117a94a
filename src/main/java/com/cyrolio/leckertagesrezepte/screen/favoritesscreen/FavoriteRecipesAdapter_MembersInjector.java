/*
 * Sets a FavoriteRecipesAdapter's adUtils field. injectMembers draws a fresh value from the
 * Provider on each call, while the static injectAdUtils lets a caller assign a given AdUtils
 * directly.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteRecipesAdapter_MembersInjector implements MembersInjector<FavoriteRecipesAdapter> {
  private final Provider<AdUtils> adUtilsProvider;

  public FavoriteRecipesAdapter_MembersInjector(Provider<AdUtils> adUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<FavoriteRecipesAdapter> create(Provider<AdUtils> adUtilsProvider) {
    return new FavoriteRecipesAdapter_MembersInjector(adUtilsProvider);
  }

  @Override
  public void injectMembers(FavoriteRecipesAdapter instance) {
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectAdUtils(FavoriteRecipesAdapter instance, AdUtils adUtils) {
    // This writes the field directly, so adUtils must not be private in FavoriteRecipesAdapter.
    instance.adUtils = adUtils;
  }
}
