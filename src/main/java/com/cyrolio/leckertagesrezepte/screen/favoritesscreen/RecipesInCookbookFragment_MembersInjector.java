/*
 * Injects a RecipesInCookbookFragment with a tracker, the factory for its view model and a
 * content-permissions provider. The constructor or create captures the Providers. On every call,
 * injectMembers resolves them in that order and hands each value to a static setter that assigns
 * the fragment's field directly. Calling injectMembers a second time replaces all three fields
 * with freshly requested values.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesInCookbookFragment_MembersInjector implements MembersInjector<RecipesInCookbookFragment> {
  private final Provider<LeckerTracker> leckerTrackerProvider;

  private final Provider<RecipesInCookbookViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ContentPermissions.Provider> permissionsProvider;

  public RecipesInCookbookFragment_MembersInjector(
      Provider<LeckerTracker> leckerTrackerProvider,
      Provider<RecipesInCookbookViewModel.Factory> viewModelFactoryProvider,
      Provider<ContentPermissions.Provider> permissionsProvider) {
    this.leckerTrackerProvider = leckerTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionsProvider = permissionsProvider;
  }

  public static MembersInjector<RecipesInCookbookFragment> create(
      Provider<LeckerTracker> leckerTrackerProvider, Provider<RecipesInCookbookViewModel.Factory> viewModelFactoryProvider,
      Provider<ContentPermissions.Provider> permissionsProvider) {
    return new RecipesInCookbookFragment_MembersInjector(leckerTrackerProvider, viewModelFactoryProvider, permissionsProvider);
  }

  @Override
  public void injectMembers(RecipesInCookbookFragment instance) {
    // The tracker is set first. If a later get() throws, the fragment already has the new tracker
    // but its remaining fields are not updated.
    injectLeckerTracker(instance, leckerTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionsProvider(instance, permissionsProvider.get());
  }

  public static void injectLeckerTracker(RecipesInCookbookFragment instance,
      LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  public static void injectViewModelFactory(RecipesInCookbookFragment instance,
      RecipesInCookbookViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Accepts whatever value it is given, null included, and overwrites the previous permissions
   * field.
   */
  public static void injectPermissionsProvider(RecipesInCookbookFragment instance,
      ContentPermissions.Provider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }
}
