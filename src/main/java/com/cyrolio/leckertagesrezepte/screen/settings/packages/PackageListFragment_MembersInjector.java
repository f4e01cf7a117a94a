/*
 * Fills four dependency fields of an existing PackageListFragment from Dagger providers that are
 * captured once at construction. On each injectMembers call, the injector pulls one value per
 * provider and writes it into the fragment. The tracker field is set through
 * TrackedToolbarFragment_MembersInjector, and the other three are set by this class's static
 * methods. Each of those methods sets one field and can be called on its own.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageListFragment_MembersInjector implements MembersInjector<PackageListFragment> {
  /**
   * Stored without a null check, so a null provider only surfaces as a NullPointerException inside
   * injectMembers.
   */
  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<ContentPermissions.Provider> contentPermissionsProvider;

  private final Provider<RecipeRepository> repositoryProvider;

  public PackageListFragment_MembersInjector(
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<RecipeRepository> repositoryProvider) {
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PackageListFragment> create(
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<RecipeRepository> repositoryProvider) {
    return new PackageListFragment_MembersInjector(mLeckerTrackerProvider, iolTrackerProvider, contentPermissionsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PackageListFragment instance) {
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    // On this fragment the field is named contentPermissionsProvider, while PackageContentFragment
    // names the same type contentPermissions. The inject method follows the field name, so
    // renaming the field means renaming this method too.
    injectContentPermissionsProvider(instance, contentPermissionsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectIolTracker(PackageListFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  public static void injectContentPermissionsProvider(PackageListFragment instance,
      ContentPermissions.Provider contentPermissionsProvider) {
    // Plain field assignment: the fragment's field must not be private, because this class writes
    // it from outside.
    instance.contentPermissionsProvider = contentPermissionsProvider;
  }

  public static void injectRepository(PackageListFragment instance, RecipeRepository repository) {
    instance.repository = repository;
  }
}
