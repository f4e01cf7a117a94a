/*
 * Writes five dependencies into CookBookAddNewFragment: a database helper, a Picasso image loader,
 * a tracker, a view model factory and a cookbook repository. Each dependency has its own static
 * method that assigns the value directly. The class keeps no state and has a private constructor,
 * so it is used only through these static calls. The calls can run in any order, and a repeated
 * call replaces the earlier value.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.squareup.picasso.Picasso;

import dagger.internal.InjectedFieldSignature;

public final class CookBookAddNewFragment_MembersInjector {
  private CookBookAddNewFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment.databaseHelper")
  public static void injectDatabaseHelper(CookBookAddNewFragment instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment.picasso")
  public static void injectPicasso(CookBookAddNewFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment.leckerTracker")
  public static void injectLeckerTracker(CookBookAddNewFragment instance, LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  /**
   * ViewModelProvider.Factory is the generic AndroidX factory interface, not a screen-specific
   * factory class.
   */
  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment.viewModelFactory")
  public static void injectViewModelFactory(CookBookAddNewFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment.cookbookRepository")
  public static void injectCookbookRepository(CookBookAddNewFragment instance, CookbookRepository cookbookRepository) {
    instance.cookbookRepository = cookbookRepository;
  }
}
