/*
 * Sets the adUtils field of CookbookListOfRecipesAdapter through a single static method that
 * assigns the value directly; the private constructor allows no instances, only the static call.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.internal.InjectedFieldSignature;

public final class CookbookListOfRecipesAdapter_MembersInjector {
  private CookbookListOfRecipesAdapter_MembersInjector() {
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter.adUtils")
  public static void injectAdUtils(CookbookListOfRecipesAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
