/*
 * Sets the injected fields of a FormularFragment from four providers given once to the constructor
 * or to create. Each injectMembers call asks every provider for a value and assigns it. The two
 * base-class fields are set through the BaseFragment and TrackedToolbarFragment injectors. The
 * static inject methods each assign one field of this class and can also be called on their own.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.network.composer.ContactService;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for FormularFragment. It fills the superclass fields first and then this
 * class's iolTracker and contactService.
 */
@SuppressWarnings("WeakerAccess")
public final class FormularFragment_MembersInjector implements MembersInjector<FormularFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<AdUtils> adUtilsProvider;

  private final Provider<LeckerTracker> mLeckerTrackerProvider;

  private final Provider<IOLTracker> iolTrackerProvider;

  private final Provider<ContactService> contactServiceProvider;

  public FormularFragment_MembersInjector(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContactService> contactServiceProvider) {
    this.adUtilsProvider = adUtilsProvider;
    this.mLeckerTrackerProvider = mLeckerTrackerProvider;
    this.iolTrackerProvider = iolTrackerProvider;
    this.contactServiceProvider = contactServiceProvider;
  }

  /**
   * Takes its arguments in the constructor's order: ad utils, LeckerTracker, IOL tracker, contact
   * service.
   */
  public static MembersInjector<FormularFragment> create(Provider<AdUtils> adUtilsProvider,
      Provider<LeckerTracker> mLeckerTrackerProvider, Provider<IOLTracker> iolTrackerProvider,
      Provider<ContactService> contactServiceProvider) {
    return new FormularFragment_MembersInjector(adUtilsProvider, mLeckerTrackerProvider, iolTrackerProvider, contactServiceProvider);
  }

  @Override
  public void injectMembers(FormularFragment instance) {
    // Each get() happens during injection, so every provider must be able to supply a value at
    // that point.
    BaseFragment_MembersInjector.injectAdUtils(instance, adUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, mLeckerTrackerProvider.get());
    injectIolTracker(instance, iolTrackerProvider.get());
    injectContactService(instance, contactServiceProvider.get());
  }

  public static void injectIolTracker(FormularFragment instance, IOLTracker iolTracker) {
    // Assigns the field directly, so FormularFragment's iolTracker must be visible from this
    // package.
    instance.iolTracker = iolTracker;
  }

  public static void injectContactService(FormularFragment instance,
      ContactService contactService) {
    // Assigns the field directly, like injectIolTracker.
    instance.contactService = contactService;
  }
}
