/*
 * Sets an adapter's picasso and adUtils fields from two providers. On every call, injectMembers
 * takes one instance from each provider, Picasso first, and passes it to the matching static
 * setter. The static setters can also be called on their own to set a single field.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesPackageGroupAdapter_MembersInjector
    implements MembersInjector<RecipesPackageGroupAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public RecipesPackageGroupAdapter_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<AdUtils> adUtilsProvider) {
    this.picassoProvider = picassoProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<RecipesPackageGroupAdapter> create(
      Provider<Picasso> picassoProvider, Provider<AdUtils> adUtilsProvider) {
    return new RecipesPackageGroupAdapter_MembersInjector(picassoProvider, adUtilsProvider);
  }

  @Override
  public void injectMembers(RecipesPackageGroupAdapter instance) {
    // get() runs on every injection, so whether adapters share one Picasso or AdUtils depends on
    // how the providers are scoped.
    injectPicasso(instance, picassoProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectPicasso(RecipesPackageGroupAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAdUtils(RecipesPackageGroupAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
