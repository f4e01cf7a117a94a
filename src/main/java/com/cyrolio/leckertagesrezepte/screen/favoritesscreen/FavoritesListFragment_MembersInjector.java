/*
 * Holds two Providers. On each injectMembers call it reads the permission provider first and the
 * view model factory second, and writes both into the given fragment. create only forwards to the
 * constructor. Values are taken at injection time, so if the first Provider throws,
 * viewModelFactory is never assigned.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the permission provider and view model factory straight into fields of
 * FavoritesListFragment, so neither field may be private.
 */
public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
  /**
   * Lacks the Provider suffix that the other field has, yet it is also a javax.inject.Provider,
   * one that wraps ContentPermissions.Provider.
   */
  private final Provider<ContentPermissions.Provider> permissionProvider;

  private final Provider<FavoritesViewModel.Factory> viewModelFactoryProvider;

  public FavoritesListFragment_MembersInjector(Provider<ContentPermissions.Provider> permissionProvider,
      Provider<FavoritesViewModel.Factory> viewModelFactoryProvider) {
    this.permissionProvider = permissionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesListFragment> create(
      Provider<ContentPermissions.Provider> permissionProvider, Provider<FavoritesViewModel.Factory> viewModelFactoryProvider) {
    return new FavoritesListFragment_MembersInjector(permissionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesListFragment instance) {
    injectPermissionProvider(instance, permissionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPermissionProvider(FavoritesListFragment instance,
      ContentPermissions.Provider permissionProvider) {
    instance.permissionProvider = permissionProvider;
  }

  public static void injectViewModelFactory(FavoritesListFragment instance,
      FavoritesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
