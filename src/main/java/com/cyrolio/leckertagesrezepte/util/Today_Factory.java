/*
 * Supplies Today objects to Dagger with no dependencies, through one shared factory instance.
 */
package com.cyrolio.leckertagesrezepte.util;

import dagger.internal.Factory;

public final class Today_Factory implements Factory<Today> {
  @Override
  public Today get() {
    return newInstance();
  }

  public static Today_Factory create() {
    // Returns the single factory held in InstanceHolder, which Java initializes on first access to
    // that nested class. The get method still builds a new Today each time.
    return InstanceHolder.INSTANCE;
  }

  public static Today newInstance() {
    return new Today();
  }

  private static final class InstanceHolder {
    private static final Today_Factory INSTANCE = new Today_Factory();
  }
}
