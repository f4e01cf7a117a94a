/*
 * Dagger factory for ControllerContent, whose constructor is marked @Inject. get() resolves the
 * Webservice, the DatabaseHelper and the Context in that order and passes them to newInstance,
 * which calls the constructor. The class keeps no instance itself, and each get() builds a new
 * ControllerContent.
 */
package com.cyrolio.leckertagesrezepte.controller;

import android.content.Context;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.network.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerContent_Factory implements Factory<ControllerContent> {
  private final Provider<Webservice> webserviceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Context> contextProvider;

  public ControllerContent_Factory(Provider<Webservice> webserviceProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<Context> contextProvider) {
    this.webserviceProvider = webserviceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ControllerContent get() {
    // Argument order matches the constructor: webservice, database helper, context.
    return newInstance(webserviceProvider.get(), databaseHelperProvider.get(), contextProvider.get());
  }

  public static ControllerContent_Factory create(Provider<Webservice> webserviceProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<Context> contextProvider) {
    return new ControllerContent_Factory(webserviceProvider, databaseHelperProvider, contextProvider);
  }

  public static ControllerContent newInstance(Webservice webservice, DatabaseHelper databaseHelper,
      Context context) {
    // newInstance skips the providers and can be used with ready dependencies.
    return new ControllerContent(webservice, databaseHelper, context);
  }
}
