/*
 * Supplies SharingSupport instances to Dagger. The get method takes a RecipeRepository from the
 * stored provider and passes it to the SharingSupport constructor through newInstance.
 */
package com.cyrolio.leckertagesrezepte.util;

import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingSupport_Factory implements Factory<SharingSupport> {
  private final Provider<RecipeRepository> mRepoProvider;

  public SharingSupport_Factory(Provider<RecipeRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public SharingSupport get() {
    // Each call builds a new SharingSupport around whatever repository the provider returns for
    // that call.
    return newInstance(mRepoProvider.get());
  }

  public static SharingSupport_Factory create(Provider<RecipeRepository> mRepoProvider) {
    return new SharingSupport_Factory(mRepoProvider);
  }

  public static SharingSupport newInstance(RecipeRepository mRepo) {
    return new SharingSupport(mRepo);
  }
}
