/*
 * Fills a SubscriptionFragment's two dependency fields through Dagger's MembersInjector contract.
 * The constructor or create only keeps the two Providers. injectMembers later asks each Provider
 * for a value, once per call, and hands it to the matching static setter, which writes straight
 * into the fragment's field. Because these setters assign the fields from outside the class, those
 * fields cannot be private.
 */
package com.cyrolio.leckertagesrezepte.screen.consent;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.advertising.pur.subscription.SubscriptionControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<ContentPermissions.Provider> mContentPermissionsProvider;

  private final Provider<SubscriptionControl> mSubscriptionControlProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<ContentPermissions.Provider> mContentPermissionsProvider,
      Provider<SubscriptionControl> mSubscriptionControlProvider) {
    this.mContentPermissionsProvider = mContentPermissionsProvider;
    this.mSubscriptionControlProvider = mSubscriptionControlProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<ContentPermissions.Provider> mContentPermissionsProvider,
      Provider<SubscriptionControl> mSubscriptionControlProvider) {
    return new SubscriptionFragment_MembersInjector(mContentPermissionsProvider, mSubscriptionControlProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // The permissions provider is resolved and set before the subscription control. If the second
    // get() throws, the fragment keeps the new permissions value and its control field stays as it
    // was.
    injectMContentPermissionsProvider(instance, mContentPermissionsProvider.get());
    injectMSubscriptionControl(instance, mSubscriptionControlProvider.get());
  }

  public static void injectMContentPermissionsProvider(SubscriptionFragment instance,
      ContentPermissions.Provider mContentPermissionsProvider) {
    instance.mContentPermissionsProvider = mContentPermissionsProvider;
  }

  public static void injectMSubscriptionControl(SubscriptionFragment instance,
      SubscriptionControl mSubscriptionControl) {
    instance.mSubscriptionControl = mSubscriptionControl;
  }
}
