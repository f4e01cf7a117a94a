package com.cyrolio.leckertagesrezepte.network.composer;

import dagger.internal.Factory;

/**
 * ContactService has no dependencies, so one shared factory is created by the holder class on
 * first create(). get() still returns a new ContactService on every call; the component scopes it.
 */
public final class ContactService_Factory implements Factory<ContactService> {
  @Override
  public ContactService get() {
    return newInstance();
  }

  public static ContactService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactService newInstance() {
    return new ContactService();
  }

  private static final class InstanceHolder {
    private static final ContactService_Factory INSTANCE = new ContactService_Factory();
  }
}
