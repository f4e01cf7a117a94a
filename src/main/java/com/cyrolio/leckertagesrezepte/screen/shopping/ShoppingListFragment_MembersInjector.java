/*
 * Fills a ShoppingListFragment's injected fields from four providers. The constructor, or create,
 * stores the providers; injectMembers then calls get on each one and hands the values on in a
 * fixed order: the base-fragment AdUtils, then the tracked-fragment tracker, then this fragment's
 * view-model factory, then its own adUtils field. The static inject methods each assign one field,
 * so they can also be called directly with a ready value.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
    private final Provider<AdUtils> adUtilsProvider;

    private final Provider<LeckerTracker> mLeckerTrackerProvider;

    private final Provider<ShoppingListViewModel.Factory> viewModelFactoryProvider;

    private final Provider<AdUtils> adUtilsProvider2;

    public ShoppingListFragment_MembersInjector(
            Provider<AdUtils> adUtilsProvider,
            Provider<LeckerTracker> mLeckerTrackerProvider,
            Provider<ShoppingListViewModel.Factory> viewModelFactoryProvider,
            Provider<AdUtils> adUtilsProvider2) {
        this.adUtilsProvider = adUtilsProvider;
        this.mLeckerTrackerProvider = mLeckerTrackerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adUtilsProvider2 = adUtilsProvider2;
    }

    public static MembersInjector<ShoppingListFragment> create(
            Provider<AdUtils> adUtilsProvider,
            Provider<LeckerTracker> mLeckerTrackerProvider,
            Provider<ShoppingListViewModel.Factory> viewModelFactoryProvider,
            Provider<AdUtils> adUtilsProvider2) {
        return new ShoppingListFragment_MembersInjector(
        adUtilsProvider, mLeckerTrackerProvider, viewModelFactoryProvider, adUtilsProvider2);
    }

    @Override
    public void injectMembers(ShoppingListFragment instance) {
                // Each get call happens here, at injection time, so every fragment instance
                // receives the values obtained at that moment rather than when the injector was
                // built.
                BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
                TrackedFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
                injectViewModelFactory(instance, viewModelFactoryProvider.get());
                // AdUtils comes a second time, from a separate provider, and goes into this
                // class's adUtils field rather than through the base-fragment injector.
                injectAdUtils(instance, adUtilsProvider2.get());
  }

  public static void injectViewModelFactory(ShoppingListFragment instance,
      ShoppingListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdUtils(ShoppingListFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
