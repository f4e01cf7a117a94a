/*
 * Creates SearchResultsViewModel objects for injection. Each get() pulls a DatabaseHelper and a
 * ControllerContent from the stored providers and hands both to the view model's constructor,
 * which subscribes to the searched-recipes LiveData at once.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ControllerContent> controllerContentProvider;

  public SearchResultsViewModel_Factory(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ControllerContent> controllerContentProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.controllerContentProvider = controllerContentProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // A new view model is built on each call, so each one loads its own searched-recipes LiveData
    // from the helper.
    return newInstance(databaseHelperProvider.get(), controllerContentProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ControllerContent> controllerContentProvider) {
    return new SearchResultsViewModel_Factory(databaseHelperProvider, controllerContentProvider);
  }

  /**
   * Takes instances that already exist and skips the providers.
   */
  public static SearchResultsViewModel newInstance(DatabaseHelper databaseHelper,
      ControllerContent controllerContent) {
    return new SearchResultsViewModel(databaseHelper, controllerContent);
  }
}
