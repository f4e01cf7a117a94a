/*
 * Dagger members injector that writes an AdUtils into BaseFragment's public adUtils field.
 * injectMembers fetches a value from the provider on each call, and the static injectAdUtils can
 * be called directly with a ready instance.
 */
package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  public BaseFragment_MembersInjector(Provider<AdUtils> adUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AdUtils> adUtilsProvider) {
    return new BaseFragment_MembersInjector(adUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAdUtils(instance, adUtilsProvider.get());
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.base.BaseFragment.adUtils")
  public static void injectAdUtils(BaseFragment instance, AdUtils adUtils) {
    // Plain field assignment, with no null check.
    instance.adUtils = adUtils;
  }
}
