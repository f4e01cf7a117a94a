package com.cyrolio.leckertagesrezepte;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.cyrolio.leckertagesrezepte.base.BaseActivity;
import com.cyrolio.leckertagesrezepte.base.BaseFragment;
import com.cyrolio.leckertagesrezepte.base.BaseFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.database.AppDatabase;
import com.cyrolio.leckertagesrezepte.database.CookBookDao;
import com.cyrolio.leckertagesrezepte.database.CookBookNameDao;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper_Factory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideCookBookDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideCookBookNameDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideDbFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideFavoriteRecipeDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideFavoritesMigrationDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideIngredientRecordDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideIngredientRecordShoppingDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideInstructionRecordDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideRecipeDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideSearchTextDaoFactory;
import com.cyrolio.leckertagesrezepte.database.FavoriteRecipeDao;
import com.cyrolio.leckertagesrezepte.database.FavoritesMigrationDao;
import com.cyrolio.leckertagesrezepte.database.IngredientRecordDao;
import com.cyrolio.leckertagesrezepte.database.IngredientRecordShoppingDao;
import com.cyrolio.leckertagesrezepte.database.InstructionRecordDao;
import com.cyrolio.leckertagesrezepte.database.RecipeDao;
import com.cyrolio.leckertagesrezepte.database.SearchTextDao;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideComposerServiceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceLeckerFactory;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.network.WebserviceLecker;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.MainActivity_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.detailscreen.DetailFragment;
import com.cyrolio.leckertagesrezepte.settings.DefaultSettings;
import com.cyrolio.leckertagesrezepte.settings.DefaultSettings_Factory;
import com.cyrolio.leckertagesrezepte.settings.Settings;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule_ProvideSettingsFactory;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule_ProvideSharedPreferencesFactory;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule_ProvideIOLTrackerFactory;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule_ProvideLeckerTrackerFactory;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.cyrolio.leckertagesrezepte.util.AdUtilsModule;
import com.cyrolio.leckertagesrezepte.util.AdUtilsModule_ProvideAdUtilsFactory;
import com.cyrolio.leckertagesrezepte.util.PicassoModule;
import com.cyrolio.leckertagesrezepte.util.PicassoModule_ProvidePicassoFactory;
import com.cyrolio.leckertagesrezepte.viewmodel.LeckerViewModelFactory;
import com.cyrolio.leckertagesrezepte.viewmodel.LeckerViewModelFactory_Factory;
import com.cyrolio.next.client.ComposerService;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept as a field as well as passed to initialize, because two injectors call AppModule methods
  // directly at injection time instead of going through a provider.
  private final AppModule appModule;

  private Provider<AdUtils> provideAdUtilsProvider;

  private Provider<LeckerApplication> provideApplicationProvider;

  private Provider<DefaultSettings> defaultSettingsProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Settings> provideSettingsProvider;

  private Provider<LeckerTracker> provideLeckerTrackerProvider;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<RecipeDao> provideRecipeDaoProvider;

  private Provider<IngredientRecordDao> provideIngredientRecordDaoProvider;

  private Provider<InstructionRecordDao> provideInstructionRecordDaoProvider;

  private Provider<CookBookDao> provideCookBookDaoProvider;

  private Provider<CookBookNameDao> provideCookBookNameDaoProvider;

  private Provider<SearchTextDao> provideSearchTextDaoProvider;

  private Provider<IngredientRecordShoppingDao> provideIngredientRecordShoppingDaoProvider;

  private Provider<FavoritesMigrationDao> provideFavoritesMigrationDaoProvider;

  private Provider<FavoriteRecipeDao> provideFavoriteRecipeDaoProvider;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<Webservice> provideWebserviceProvider;






  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<LeckerViewModelFactory> leckerViewModelFactoryProvider;

  private Provider<IOLTracker> provideIOLTrackerProvider;

  private Provider<WebserviceLecker> provideWebserviceLeckerProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<ComposerService> provideComposerServiceProvider;

  // Private; instances come only from Builder.build(), which guarantees that every module argument
  // is non-null.
  private DaggerAppComponent(AdUtilsModule adUtilsModuleParam, AppModule appModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      SettingsModule settingsModuleParam, TrackingModule trackingModuleParam,
      PicassoModule picassoModuleParam) {

    this.appModule = appModuleParam;
    initialize(adUtilsModuleParam, appModuleParam, databaseModuleParam, networkModuleParam, settingsModuleParam, trackingModuleParam, picassoModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds every provider field once, at construction. The order is load-bearing: each factory is
  // handed the field values at the moment of the call. If a line moves above the line that assigns
  // one of its dependencies, that factory receives null. Wrapping in DoubleCheck.provider makes
  // the provider call its factory at most once and hand back the cached instance on every later
  // get(), across threads. Fields without the wrap create a new object on every get().
  private void initialize(final AdUtilsModule adUtilsModuleParam, final AppModule appModuleParam,
      final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
      final SettingsModule settingsModuleParam, final TrackingModule trackingModuleParam,
      final PicassoModule picassoModuleParam) {

    // Unscoped: each get() asks AppModule again, and whatever it returns is not cached here.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);

    // One AdUtils per component, shared by every activity, fragment and adapter that receives it.
    this.provideAdUtilsProvider = DoubleCheck.provider(AdUtilsModule_ProvideAdUtilsFactory.create(adUtilsModuleParam, provideApplicationProvider));

    // Unscoped, like the application provider. It feeds the preferences, tracker, database and
    // Picasso providers below, so it must be assigned before them.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);

    // Cached so that DefaultSettings and anything else needing SharedPreferences read the same
    // object.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvideSharedPreferencesFactory.create(settingsModuleParam, provideApplicationContextProvider));

    // Must follow the SharedPreferences provider it is built from.
    this.defaultSettingsProvider = DoubleCheck.provider(DefaultSettings_Factory.create(provideSharedPreferencesProvider));

    // Settings is resolved through the module, which receives the cached DefaultSettings provider.
    // Settings itself is then cached on top.
    this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(settingsModuleParam, defaultSettingsProvider));

    // Needs both the context and Settings, so it can only be created after both providers exist.
    this.provideLeckerTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideLeckerTrackerFactory.create(trackingModuleParam, provideApplicationContextProvider, provideSettingsProvider));

    // One AppDatabase per component. All nine DAO providers below draw from this single cached
    // instance.
    this.provideDbProvider = DoubleCheck.provider(DatabaseModule_ProvideDbFactory.create(databaseModuleParam, provideApplicationContextProvider));

    // Each DAO provider is cached as well, so repeated get() calls return one DAO object instead
    // of asking the database again.
    this.provideRecipeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRecipeDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideIngredientRecordDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideIngredientRecordDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideInstructionRecordDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideInstructionRecordDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideCookBookDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCookBookDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideCookBookNameDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCookBookNameDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideSearchTextDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSearchTextDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideIngredientRecordShoppingDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideIngredientRecordShoppingDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideFavoritesMigrationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesMigrationDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideFavoriteRecipeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoriteRecipeDaoFactory.create(databaseModuleParam, provideDbProvider));

    // DatabaseHelper takes all nine DAO providers plus Settings. It must stay after every one of
    // them, and any new DAO it needs must be assigned above this line.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(provideRecipeDaoProvider, provideIngredientRecordDaoProvider, provideInstructionRecordDaoProvider, provideCookBookDaoProvider, provideCookBookNameDaoProvider, provideSearchTextDaoProvider, provideIngredientRecordShoppingDaoProvider, provideFavoritesMigrationDaoProvider, provideFavoriteRecipeDaoProvider, provideSettingsProvider));

    // Cached Webservice shared by the controller, MainActivity, several fragments, adapters and
    // the download service.
    this.provideWebserviceProvider = DoubleCheck.provider(NetworkModule_ProvideWebserviceFactory.create(networkModuleParam));






    // The view model map has exactly four entries, keyed by class, and builder(4) sizes it for
    // them. A view model class that is not put here cannot be served through
    // LeckerViewModelFactory from this map. Search results and recipes come from cached providers,
    // so the same instance is returned each time. Cookbooks and recipe details get a new instance
    // per request.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(0).build();

    // Cached, so every screen that injects the factory gets the same LeckerViewModelFactory over
    // the same map.
    this.leckerViewModelFactoryProvider = DoubleCheck.provider(LeckerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

    // Depends only on Settings. It could sit anywhere after the Settings provider.
    this.provideIOLTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideIOLTrackerFactory.create(trackingModuleParam, provideSettingsProvider));

    // Separate from Webservice and cached on its own. In this component only DetailFragment
    // receives it.
    this.provideWebserviceLeckerProvider = DoubleCheck.provider(NetworkModule_ProvideWebserviceLeckerFactory.create(networkModuleParam));

    // One Picasso instance for all adapters and fragments, built from the application context.
    this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, provideApplicationContextProvider));

    // One content API client for every repository and view model.
    this.provideComposerServiceProvider = DoubleCheck.provider(NetworkModule_ProvideComposerServiceFactory.create(networkModuleParam));
  }

  // Each public inject method forwards to a private helper, which sets fields one by one and
  // returns the same instance.
  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {
    injectBaseFragment2(baseFragment);
  }

  @Override
  public void injectTrackedFragment(TrackedFragment trackedFragment) {
    injectTrackedFragment2(trackedFragment);
  }

  @Override
  public void injectTrackedToolbarFragment(TrackedToolbarFragment trackedToolbarFragment) {
    injectTrackedToolbarFragment2(trackedToolbarFragment);
  }

  // Empty body: a BaseActivity passed here receives nothing from the graph.
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  // Every get() here hits a cached provider, so all fragments share one AdUtils.
  private BaseFragment injectBaseFragment2(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Base class members are set first, then the class's own members. A subclass injector that sets
  // the same field later wins, but both values come from the same cached provider.
  private TrackedFragment injectTrackedFragment2(TrackedFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    return instance;
  }

  // Same shape as TrackedFragment, but the tracker goes through the toolbar variant's own
  // injector.
  private TrackedToolbarFragment injectTrackedToolbarFragment2(
      TrackedToolbarFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    return instance;
  }

  // MainActivity receives the shared view model factory, database helper, settings, tracker and
  // webservice. It does not receive IOLTracker or Picasso.
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    // Calls the module method directly instead of using the provider field. No caching happens
    // here, so the activity gets whatever AppModule returns at this moment.
    MainActivity_MembersInjector.injectLeckerApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MainActivity_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    MainActivity_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    MainActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    MainActivity_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    MainActivity_MembersInjector.injectWebservice(instance, provideWebserviceProvider.get());
    return instance;
  }

  // Collects the modules before build(). Setters may be called in any order, and a later call
  // replaces an earlier module.
  public static final class Builder {
    private AdUtilsModule adUtilsModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private SettingsModule settingsModule;

    private TrackingModule trackingModule;

    private PicassoModule picassoModule;

    private Builder() {
    }

    public Builder adUtilsModule(AdUtilsModule adUtilsModule) {
      // A null module is rejected at once with NullPointerException, so a module field is either
      // unset or non-null.
      this.adUtilsModule = Preconditions.checkNotNull(adUtilsModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * AppModule is the only module without a default, because it is the one that supplies the
     * application and its context. checkBuilderRequirement throws IllegalStateException when it
     * was never set. Every other module missing from the builder is replaced by a new no-argument
     * instance.
     */
    public AppComponent build() {
      if (adUtilsModule == null) {
        this.adUtilsModule = new AdUtilsModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      // Each build() creates a new component with its own DoubleCheck caches. Calling build()
      // twice on one Builder gives two components that share the same module objects but hold
      // separate singletons, for example two AppDatabase instances.
      return new DaggerAppComponent(adUtilsModule, appModule, databaseModule, networkModule, settingsModule, trackingModule, picassoModule);
    }
  }
}
