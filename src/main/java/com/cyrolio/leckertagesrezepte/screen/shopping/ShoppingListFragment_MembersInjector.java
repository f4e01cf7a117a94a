package com.cyrolio.leckertagesrezepte.screen.shopping;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ShoppingListFragment's injected fields, setting fields from its superclasses before the
 * fragment's own.
 */
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
    private final Provider<AdUtils> adUtilsProvider;

    private final Provider<LeckerTracker> mLeckerTrackerProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * A second AdUtils source. It feeds the fragment's own adUtils field, not the one set through
     * BaseFragment_MembersInjector.
     */
    private final Provider<AdUtils> adUtilsProvider2;

    private final Provider<IOLTracker> iolTrackerProvider;

    public ShoppingListFragment_MembersInjector(
            Provider<AdUtils> adUtilsProvider,
            Provider<LeckerTracker> mLeckerTrackerProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<AdUtils> adUtilsProvider2,
            Provider<IOLTracker> iolTrackerProvider) {
        this.adUtilsProvider = adUtilsProvider;
        this.mLeckerTrackerProvider = mLeckerTrackerProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.adUtilsProvider2 = adUtilsProvider2;
        this.iolTrackerProvider = iolTrackerProvider;
    }

    public static MembersInjector<ShoppingListFragment> create(
            Provider<AdUtils> adUtilsProvider,
            Provider<LeckerTracker> mLeckerTrackerProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<AdUtils> adUtilsProvider2,
            Provider<IOLTracker> iolTrackerProvider) {
        return new ShoppingListFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, databaseHelperProvider, adUtilsProvider2, iolTrackerProvider);
    }

    @Override
    public void injectMembers(ShoppingListFragment instance) {
                // The order runs BaseFragment's field, then TrackedFragment's, then the fields
                // declared on ShoppingListFragment.
                BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
                TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
                // Each get() asks its provider again. Whether the instance is shared depends on
                // that provider's binding.
                injectDatabaseHelper(instance, databaseHelperProvider.get());
                injectAdUtils(instance, adUtilsProvider2.get());
                injectIolTracker(instance, iolTrackerProvider.get());
  }

  /**
   * These static setters assign one field without building the whole injector. They only write the
   * field.
   */
  public static void injectDatabaseHelper(ShoppingListFragment instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectAdUtils(ShoppingListFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectIolTracker(ShoppingListFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }
}
