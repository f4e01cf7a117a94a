/*
 * Writes dependencies into fields of MainActivity, one static method per field, each taking the
 * activity and the value and assigning the value directly with no check. The class holds no state
 * and cannot be instantiated, so every method is called statically. Nothing here fixes an order,
 * and calling a method a second time replaces the earlier value. The InjectedFieldSignature
 * annotation on each method names the fully qualified field that the method writes.
 */
package com.cyrolio.leckertagesrezepte.screen;

import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.advertising.pur.subscription.SubscriptionControl;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.screen.consent.PurConductor;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import dagger.internal.InjectedFieldSignature;

public final class MainActivity_MembersInjector {
  /**
   * Private and empty, so the class is used only through its static setters.
   */
  private MainActivity_MembersInjector() {
  }

  /**
   * The value goes straight into instance.viewModelFactory, so that field and every other field
   * set below must stay non-private and visible from this package. A null argument is stored as
   * null.
   */
  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.leckerApplication")
  public static void injectLeckerApplication(MainActivity instance, LeckerApplication leckerApplication) {
    instance.leckerApplication = leckerApplication;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.adUtils")
  public static void injectAdUtils(MainActivity instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.databaseHelper")
  public static void injectDatabaseHelper(MainActivity instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.settings")
  public static void injectSettings(MainActivity instance, Settings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.leckerTracker")
  public static void injectLeckerTracker(MainActivity instance, LeckerTracker leckerTracker) {
    instance.leckerTracker = leckerTracker;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.webservice")
  public static void injectWebservice(MainActivity instance, Webservice webservice) {
    instance.webservice = webservice;
  }

  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.subscriptionControl")
  public static void injectSubscriptionControl(MainActivity instance, SubscriptionControl subscriptionControl) {
    instance.subscriptionControl = subscriptionControl;
  }

  /**
   * Only the PurConductor.Factory reference is stored; no conductor is created at this point.
   */
  @InjectedFieldSignature("com.cyrolio.leckertagesrezepte.screen.MainActivity.purConductorFactory")
  public static void injectPurConductorFactory(MainActivity instance, PurConductor.Factory purConductorFactory) {
    instance.purConductorFactory = purConductorFactory;
  }
}
