/*
 * Implements Dagger's MembersInjector for ArticleScreenFragment. The constructor, or create,
 * stores nine Providers without calling them. injectMembers then takes one value from each
 * Provider and passes it to a static setter. Values are fetched on every injectMembers call, not
 * at construction, so whether two injected fragments share an object depends only on how each
 * Provider is bound. The static setters are public and need no injector instance, so they can also
 * be called on their own with ready values.
 */
package com.cyrolio.leckertagesrezepte.screen.articles;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository;
import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.cyrolio.leckertagesrezepte.util.AdvertisingId;
import com.cyrolio.leckertagesrezepte.util.BringSupport;
import com.cyrolio.leckertagesrezepte.util.SharingSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited adUtils first, then the fragment's own fields in declaration order.
 */
public final class ArticleScreenFragment_MembersInjector implements MembersInjector<ArticleScreenFragment> {
  /**
   * Feeds the adUtils field that the fragment inherits from its base class. Every other Provider
   * below matches a field declared on ArticleScreenFragment itself.
   */
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<ArticleViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ContentPermissions.Provider> contentPermissionsProvider;

  private final Provider<EmbedPermissionsRepository> embedPermissionStoreProvider;

  private final Provider<LeckerTracker> mTrackerProvider;

  private final Provider<IOLTracker> mIvwTrackerProvider;

  private final Provider<AdvertisingId> mAdvertisingIdProvider;

  private final Provider<SharingSupport> sharingSupportProvider;

  private final Provider<BringSupport> mBringSupportProvider;

  /**
   * Only keeps references, so building the injector creates none of the dependencies.
   */
  public ArticleScreenFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<ArticleViewModel.Factory> viewModelFactoryProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<EmbedPermissionsRepository> embedPermissionStoreProvider,
      Provider<LeckerTracker> mTrackerProvider, Provider<IOLTracker> mIvwTrackerProvider,
      Provider<AdvertisingId> mAdvertisingIdProvider,
      Provider<SharingSupport> sharingSupportProvider,
      Provider<BringSupport> mBringSupportProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.embedPermissionStoreProvider = embedPermissionStoreProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mIvwTrackerProvider = mIvwTrackerProvider;
    this.mAdvertisingIdProvider = mAdvertisingIdProvider;
    this.sharingSupportProvider = sharingSupportProvider;
    this.mBringSupportProvider = mBringSupportProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only returns a new
   * injector.
   */
  public static MembersInjector<ArticleScreenFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<ArticleViewModel.Factory> viewModelFactoryProvider,
      Provider<ContentPermissions.Provider> contentPermissionsProvider,
      Provider<EmbedPermissionsRepository> embedPermissionStoreProvider,
      Provider<LeckerTracker> mTrackerProvider, Provider<IOLTracker> mIvwTrackerProvider,
      Provider<AdvertisingId> mAdvertisingIdProvider,
      Provider<SharingSupport> sharingSupportProvider,
      Provider<BringSupport> mBringSupportProvider) {
    return new ArticleScreenFragment_MembersInjector(adUtilsProvider, viewModelFactoryProvider, contentPermissionsProvider, embedPermissionStoreProvider, mTrackerProvider, mIvwTrackerProvider, mAdvertisingIdProvider, sharingSupportProvider, mBringSupportProvider);
  }

  @Override
  public void injectMembers(ArticleScreenFragment instance) {
    // Each get() is followed at once by its assignment, so if one Provider throws, the fields
    // before it are already written and the later ones keep whatever they held. The base setter
    // comes from BaseFragment_MembersInjector because adUtils is not declared on this fragment.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectContentPermissionsProvider(instance, contentPermissionsProvider.get());
    injectEmbedPermissionStore(instance, embedPermissionStoreProvider.get());
    injectMTracker(instance, mTrackerProvider.get());
    injectMIvwTracker(instance, mIvwTrackerProvider.get());
    injectMAdvertisingId(instance, mAdvertisingIdProvider.get());
    injectSharingSupport(instance, sharingSupportProvider.get());
    injectMBringSupport(instance, mBringSupportProvider.get());
  }

  /**
   * Like every setter here, this one assigns its argument as is, the same way injectMembers uses
   * the base injector's static injectAdUtils.
   */
  public static void injectViewModelFactory(ArticleScreenFragment instance,
      ArticleViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * ContentPermissions.Provider is a nested type of ContentPermissions, not javax.inject.Provider.
   * This injector wraps it in its own Provider<ContentPermissions.Provider> field.
   */
  public static void injectContentPermissionsProvider(ArticleScreenFragment instance,
      ContentPermissions.Provider contentPermissionsProvider) {
    instance.contentPermissionsProvider = contentPermissionsProvider;
  }

  public static void injectEmbedPermissionStore(ArticleScreenFragment instance,
      EmbedPermissionsRepository embedPermissionStore) {
    // The field is named embedPermissionStore although its type is EmbedPermissionsRepository, and
    // the annotation-free setter writes exactly that field.
    instance.embedPermissionStore = embedPermissionStore;
  }

  /**
   * mTracker takes the LeckerTracker and mIvwTracker takes the IOLTracker. Because the types
   * differ, mixing up the two setters fails to compile.
   */
  public static void injectMTracker(ArticleScreenFragment instance, LeckerTracker mTracker) {
    instance.mTracker = mTracker;
  }

  public static void injectMIvwTracker(ArticleScreenFragment instance, IOLTracker mIvwTracker) {
    instance.mIvwTracker = mIvwTracker;
  }

  public static void injectMAdvertisingId(ArticleScreenFragment instance,
      AdvertisingId mAdvertisingId) {
    instance.mAdvertisingId = mAdvertisingId;
  }

  public static void injectSharingSupport(ArticleScreenFragment instance,
      SharingSupport sharingSupport) {
    instance.sharingSupport = sharingSupport;
  }

  public static void injectMBringSupport(ArticleScreenFragment instance,
      BringSupport mBringSupport) {
    instance.mBringSupport = mBringSupport;
  }
}
