/*
 * Sets the adUtils field of CookBooksFavoritesAdapter through one static method that assigns the
 * value directly; the private constructor leaves only that static call.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.internal.InjectedFieldSignature;

public final class CookBooksFavoritesAdapter_MembersInjector {
  private CookBooksFavoritesAdapter_MembersInjector() {
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter.adUtils")
  public static void injectAdUtils(CookBooksFavoritesAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
