/*
 * Writes four dependencies into CookBookFragment: Picasso, a database helper, a tracker and a view
 * model factory. Each one is assigned straight to its field by a static method. No instance can be
 * made. Each call is independent, so order does not matter and a second call overwrites the first.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.squareup.picasso.Picasso;

import dagger.internal.InjectedFieldSignature;

public final class CookBookFragment_MembersInjector {
  private CookBookFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment.picasso")
  public static void injectPicasso(CookBookFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment.databaseHelper")
  public static void injectDatabaseHelper(CookBookFragment instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  /**
   * The target field is named mLeckerTracker here, unlike leckerTracker in the add-new fragment,
   * and the annotation string names this exact field.
   */
  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment.mLeckerTracker")
  public static void injectMLeckerTracker(CookBookFragment instance, LeckerTracker mLeckerTracker) {
    instance.mLeckerTracker = mLeckerTracker;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment.viewModelFactory")
  public static void injectViewModelFactory(CookBookFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
