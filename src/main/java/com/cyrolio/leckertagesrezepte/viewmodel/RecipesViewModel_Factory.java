/*
 * Creates RecipesViewModel objects for injection. On each get() it asks both stored providers for
 * a DatabaseHelper and a ControllerContent. It then passes them, in that order, to the view
 * model's constructor.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipesViewModel_Factory implements Factory<RecipesViewModel> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ControllerContent> controllerContentProvider;

  public RecipesViewModel_Factory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ControllerContent> controllerContentProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.controllerContentProvider = controllerContentProvider;
  }

  @Override
  public RecipesViewModel get() {
    // The database helper is requested before the controller, and a new view model is built on
    // every call.
    return newInstance(databaseHelperProvider.get(), controllerContentProvider.get());
  }

  public static RecipesViewModel_Factory create(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ControllerContent> controllerContentProvider) {
    return new RecipesViewModel_Factory(databaseHelperProvider, controllerContentProvider);
  }

  /**
   * Builds directly from instances that already exist and bypasses the providers.
   */
  public static RecipesViewModel newInstance(DatabaseHelper databaseHelper,
      ControllerContent controllerContent) {
    return new RecipesViewModel(databaseHelper, controllerContent);
  }
}
