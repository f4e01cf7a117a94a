/*
 * Supplies a CookbookListFragment with a content-permissions provider and its view-model factory.
 * The two Providers are stored at construction. injectMembers resolves them in that order and
 * writes each value into the fragment through a static setter, so the fragment's fields must be
 * reachable from this package.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookbookListFragment_MembersInjector implements MembersInjector<CookbookListFragment> {
  private final Provider<ContentPermissions.Provider> permissionProvider;

  private final Provider<CookbookListViewModel.Factory> viewModelFactoryProvider;

  public CookbookListFragment_MembersInjector(Provider<ContentPermissions.Provider> permissionProvider,
      Provider<CookbookListViewModel.Factory> viewModelFactoryProvider) {
    this.permissionProvider = permissionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CookbookListFragment> create(
      Provider<ContentPermissions.Provider> permissionProvider, Provider<CookbookListViewModel.Factory> viewModelFactoryProvider) {
    return new CookbookListFragment_MembersInjector(permissionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CookbookListFragment instance) {
    // Both get() calls run on every injection. If the permissions lookup fails, the view-model
    // factory field stays untouched, because its get() is never reached.
    injectPermissionProvider(instance, permissionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPermissionProvider(CookbookListFragment instance,
      ContentPermissions.Provider permissionProvider) {
    instance.permissionProvider = permissionProvider;
  }

  public static void injectViewModelFactory(CookbookListFragment instance,
      CookbookListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
