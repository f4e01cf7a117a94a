/*
 * Creates RecipeDetailsViewModel objects by taking a DatabaseHelper from its provider on each
 * get() and passing it to the constructor.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeDetailsViewModel_Factory implements Factory<RecipeDetailsViewModel> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public RecipeDetailsViewModel_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RecipeDetailsViewModel get() {
    return newInstance(databaseHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. newInstance below skips the provider
   * and takes a DatabaseHelper that already exists.
   */
  public static RecipeDetailsViewModel_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new RecipeDetailsViewModel_Factory(databaseHelperProvider);
  }

  public static RecipeDetailsViewModel newInstance(DatabaseHelper databaseHelper) {
    return new RecipeDetailsViewModel(databaseHelper);
  }
}
