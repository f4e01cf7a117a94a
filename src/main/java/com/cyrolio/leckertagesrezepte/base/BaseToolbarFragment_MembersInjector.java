/*
 * Fills the adUtils field of a BaseToolbarFragment: the constructor or create stores a Provider,
 * and each injectMembers call checks the fragment for null, then assigns it a value from that
 * provider.
 */
package com.cyrolio.leckertagesrezepte.base;

import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolbarFragment_MembersInjector implements MembersInjector<BaseToolbarFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  public BaseToolbarFragment_MembersInjector(Provider<AdUtils> adUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<BaseToolbarFragment> create(Provider<AdUtils> adUtilsProvider) {
    return new BaseToolbarFragment_MembersInjector(adUtilsProvider);
  }

  @Override
  public void injectMembers(BaseToolbarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one AdUtils depends on how the
    // provider is scoped.
    instance.adUtils = adUtilsProvider.get();
  }
}
