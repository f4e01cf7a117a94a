/*
 * Injects AdUtils into a MoreOptionsFragment by passing the stored provider to
 * BaseFragment_MembersInjector.injectAdUtils, so how the field is set is decided by that shared
 * helper. A null fragment is rejected here before the helper is reached.
 */
package com.cyrolio.leckertagesrezepte.screen;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOptionsFragment_MembersInjector
    implements MembersInjector<MoreOptionsFragment> {
  private final Provider<AdUtils> adUtilsProvider;

  public MoreOptionsFragment_MembersInjector(Provider<AdUtils> adUtilsProvider) {
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<MoreOptionsFragment> create(Provider<AdUtils> adUtilsProvider) {
    return new MoreOptionsFragment_MembersInjector(adUtilsProvider);
  }

  @Override
  public void injectMembers(MoreOptionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object itself is handed over rather than a fetched value, so the helper decides
    // when get() is called.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider);
  }
}
