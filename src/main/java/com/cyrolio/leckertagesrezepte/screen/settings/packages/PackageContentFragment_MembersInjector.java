/*
 * Fills the dependency fields of an existing PackageContentFragment from six Dagger providers. The
 * providers are stored once, at construction. Each injectMembers call then asks every provider for
 * one value and writes it into the fragment. The tracker field is set through
 * TrackedToolbarFragment_MembersInjector, and the other five fields are set by this class's own
 * static methods. Those static methods each write a single field, so callers can also use them
 * directly with a ready value.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageContentFragment_MembersInjector implements MembersInjector<PackageContentFragment> {
  /**
   * Providers are kept exactly as passed, with no null check. A null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<ContentPermissions.Provider> contentPermissionsProvider;

  private final Provider<RecipeRepository> repositoryProvider;

  private final Provider<CookbookDao> cookbooksProvider;

  private final Provider<AppDatabase> databaseProvider;

  public PackageContentFragment_MembersInjector(
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<RecipeRepository> repositoryProvider, Provider<CookbookDao> cookbooksProvider,
      Provider<AppDatabase> databaseProvider) {
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.repositoryProvider = repositoryProvider;
    this.cookbooksProvider = cookbooksProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Builds a new injector on every call and caches nothing. Two calls give two injectors that
   * share the same provider objects.
   */
  public static MembersInjector<PackageContentFragment> create(
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<RecipeRepository> repositoryProvider, Provider<CookbookDao> cookbooksProvider,
      Provider<AppDatabase> databaseProvider) {
    return new PackageContentFragment_MembersInjector(mLeckerTrackerProvider, iolTrackerProvider, contentPermissionsProvider, repositoryProvider, cookbooksProvider, databaseProvider);
  }

  @Override
  public void injectMembers(PackageContentFragment instance) {
    // This field is written through TrackedToolbarFragment_MembersInjector rather than a local
    // method, so any change to how it is set belongs there. Each provider's get runs once per
    // injectMembers call. Whether the fragment gets a shared or a fresh object therefore depends
    // on how that provider is bound.
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectContentPermissions(instance, contentPermissionsProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCookbooks(instance, cookbooksProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectIolTracker(PackageContentFragment instance, IOLTracker iolTracker) {
    // The field is assigned directly, so it must be reachable from this class in the same package,
    // which means it cannot be private in PackageContentFragment.
    instance.iolTracker = iolTracker;
  }

  public static void injectContentPermissions(PackageContentFragment instance,
      ContentPermissions.Provider contentPermissions) {
    instance.contentPermissions = contentPermissions;
  }

  public static void injectRepository(PackageContentFragment instance, RecipeRepository repository) {
    instance.repository = repository;
  }

  public static void injectCookbooks(PackageContentFragment instance, CookbookDao cookbooks) {
    instance.cookbooks = cookbooks;
  }

  public static void injectDatabase(PackageContentFragment instance, AppDatabase database) {
    instance.database = database;
  }
}
