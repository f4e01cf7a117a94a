/*
 * Supplies LeckerTracker instances to Dagger from a Context provider and a
 * ContentPermissions.Provider provider. The get method pulls one value from each and passes them,
 * context first, to the LeckerTracker constructor through newInstance.
 */
package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeckerTracker_Factory implements Factory<LeckerTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentPermissions.Provider> cppProvider;

  public LeckerTracker_Factory(Provider<Context> contextProvider,
      Provider<ContentPermissions.Provider> cppProvider) {
    this.contextProvider = contextProvider;
    this.cppProvider = cppProvider;
  }

  @Override
  public LeckerTracker get() {
    // Both providers are queried on every call, and every call constructs a separate
    // LeckerTracker. Sharing a single tracker has to come from how this factory is bound, not from
    // this class.
    return newInstance(contextProvider.get(), cppProvider.get());
  }

  public static LeckerTracker_Factory create(Provider<Context> contextProvider,
      Provider<ContentPermissions.Provider> cppProvider) {
    return new LeckerTracker_Factory(contextProvider, cppProvider);
  }

  public static LeckerTracker newInstance(Context context, ContentPermissions.Provider cpp) {
    return new LeckerTracker(context, cpp);
  }
}
