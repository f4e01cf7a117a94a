/*
 * Builds a LeckerViewModelFactory from a map of view-model classes to their providers. The map is
 * fetched from the stored provider when get() is called and handed unchanged to the constructor.
 */
package com.cyrolio.leckertagesrezepte.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LeckerViewModelFactory_Factory implements Factory<LeckerViewModelFactory> {
  /**
   * Supplies the whole class-to-provider map. The constructor only stores this provider, so the
   * map is first read in get().
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LeckerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LeckerViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static LeckerViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LeckerViewModelFactory_Factory(creatorsProvider);
  }

  public static LeckerViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new LeckerViewModelFactory(creators);
  }
}
