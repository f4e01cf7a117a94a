/*
 * Sets the injected fields of RecipePackageGroupFragment from seven providers. injectMembers takes
 * a value from each provider on every call and assigns them in a fixed order. The base-class
 * AdUtils and LeckerTracker come first, through their own injectors. Then this class's web
 * service, database helper, context, tracker and AdUtils follow, through the static methods below.
 * Those methods write the fields directly, so the fragment keeps them package-private.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.content.Context;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipePackageGroupFragment_MembersInjector implements MembersInjector<RecipePackageGroupFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<Webservice> mWebserviceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<AdUtils> adUtilsProvider2;

  /**
   * Argument order must match the fields; the two AdUtils providers are told apart only by their
   * position.
   */
  public RecipePackageGroupFragment_MembersInjector(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<Webservice> mWebserviceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<Context> mContextProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<AdUtils> adUtilsProvider2) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.mWebserviceProvider = mWebserviceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mContextProvider = mContextProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.adUtilsProvider2 = adUtilsProvider2;
  }

  public static MembersInjector<RecipePackageGroupFragment> create(
      Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider,
      Provider<Webservice> mWebserviceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<Context> mContextProvider,
      Provider<IOLTracker> iolTrackerProvider,
      Provider<AdUtils> adUtilsProvider2) {
    // Passes the providers on unchanged in the same order, so create and the constructor are
    // interchangeable.
    return new RecipePackageGroupFragment_MembersInjector(
        adUtilsProvider,
        mLeckerTrackerProvider,
        mWebserviceProvider,
        mDatabaseHelperProvider,
        mContextProvider,
        iolTrackerProvider,
        adUtilsProvider2);
  }

  @Override
  public void injectMembers(RecipePackageGroupFragment instance) {
    // The first AdUtils provider feeds the base class, and the second feeds this fragment's own
    // adUtils field.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    // The web service and the database helper injected here are what GetRecipeTask, RecipeTask and
    // getRecipeFromWebService use to find recipes.
    injectMWebservice(instance, mWebserviceProvider.get());
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectAdUtils(instance, adUtilsProvider2.get());
  }

  public static void injectMWebservice(RecipePackageGroupFragment instance, Webservice mWebservice) {
    instance.mWebservice = mWebservice;
  }

  public static void injectMDatabaseHelper(RecipePackageGroupFragment instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  /**
   * The Context set here is the one used to send the broadcast when a recipe request fails.
   */
  public static void injectMContext(RecipePackageGroupFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectIolTracker(RecipePackageGroupFragment instance, IOLTracker iolTracker) {
    instance.iolTracker = iolTracker;
  }

  /**
   * Overwrites the fragment's adUtils directly; injectMembers calls this last, after the
   * base-class injectors.
   */
  public static void injectAdUtils(RecipePackageGroupFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
