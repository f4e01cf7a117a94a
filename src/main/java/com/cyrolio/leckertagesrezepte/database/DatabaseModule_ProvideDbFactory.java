/*
 * Dagger factory that builds the AppDatabase by passing the Context from its provider to
 * DatabaseModule.provideDb.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDbFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get calls provideDb again, which builds another Room database object; this factory
    // itself keeps nothing between calls.
    return provideDb(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDbFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDbFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if provideDb returns null, instead of handing null on to the DAO
   * factories.
   */
  public static AppDatabase provideDb(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(context));
  }
}
