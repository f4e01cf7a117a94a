/*
 * Fills a FavoritesAllRecipesFragment with three dependencies, each drawn from its own Provider
 * when injectMembers runs. AdUtils goes through BaseFragment_MembersInjector, so the base
 * fragment's own injection step is reused. DatabaseHelper passes through the fragment's setter,
 * and Picasso is written straight to a field.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesAllRecipesFragment_MembersInjector
    implements MembersInjector<FavoritesAllRecipesFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Picasso> picassoProvider;

  public FavoritesAllRecipesFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<FavoritesAllRecipesFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Picasso> picassoProvider) {
    return new FavoritesAllRecipesFragment_MembersInjector(
        adUtilsProvider, databaseHelperProvider, picassoProvider);
  }

  @Override
  public void injectMembers(FavoritesAllRecipesFragment instance) {
    // The base fragment's member is set first, before the fragment's own members.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectDatabaseHelper(
      FavoritesAllRecipesFragment instance, DatabaseHelper databaseHelper) {
    // A setter call rather than a field write, so any logic in setDatabaseHelper runs during
    // injection.
    instance.setDatabaseHelper(databaseHelper);
  }

  public static void injectPicasso(
      FavoritesAllRecipesFragment instance, Picasso picasso) {
    // Direct assignment requires picasso to be visible from this package.
    instance.picasso = picasso;
  }
}
