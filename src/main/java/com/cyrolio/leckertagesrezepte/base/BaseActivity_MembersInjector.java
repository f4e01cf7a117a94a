/*
 * Supplies a BaseActivity with its ContentPermissions.Provider for Dagger: create wraps a
 * provider, and injectMembers pulls one value from it and writes that value straight into the
 * activity's field.
 */
package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ContentPermissions.Provider> mContentPermissionProvider;

  public BaseActivity_MembersInjector(
      Provider<ContentPermissions.Provider> mContentPermissionProvider) {
    this.mContentPermissionProvider = mContentPermissionProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ContentPermissions.Provider> mContentPermissionProvider) {
    return new BaseActivity_MembersInjector(mContentPermissionProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Calls get on every injection, so whether activities share one instance depends on how that
    // provider is bound.
    injectMContentPermissionProvider(instance, mContentPermissionProvider.get());
  }

  /**
   * Injects the object provided by <code>mContentPermissionProvider</code>
   * into the field BaseActivity.mContentPermissionProvider
   */
  public static void injectMContentPermissionProvider(BaseActivity instance,
      ContentPermissions.Provider mContentPermissionProvider) {
    // A direct field write, so the field must stay non-private for this same-package access to
    // compile.
    instance.mContentPermissionProvider = mContentPermissionProvider;
  }
}
