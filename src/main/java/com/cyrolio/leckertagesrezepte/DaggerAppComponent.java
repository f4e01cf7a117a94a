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
import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.controller.ControllerContent_Factory;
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
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceLeckerFactory;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.network.WebserviceLecker;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.MainActivity_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.MoreOptionsFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookListOfRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookListOfRecipesFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.detailscreen.DetailFragment;
import com.cyrolio.leckertagesrezepte.screen.detailscreen.DetailFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.DataProtectionFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.DataProtectionFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.ImprintFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ImprintFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFeedAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFeedAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.TermsFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.TermsFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment_MembersInjector;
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
import com.cyrolio.leckertagesrezepte.util.RecipeDownloadService;
import com.cyrolio.leckertagesrezepte.util.RecipeDownloadService_MembersInjector;
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.LeckerViewModelFactory;
import com.cyrolio.leckertagesrezepte.viewmodel.LeckerViewModelFactory_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipeDetailsViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipeDetailsViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel_Factory;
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

  private Provider<ControllerContent> controllerContentProvider;

  private Provider<SearchResultsViewModel> searchResultsViewModelProvider;

  private Provider<RecipesViewModel> recipesViewModelProvider;

  private Provider<CookBooksViewModel> cookBooksViewModelProvider;

  private Provider<RecipeDetailsViewModel> recipeDetailsViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<LeckerViewModelFactory> leckerViewModelFactoryProvider;

  private Provider<IOLTracker> provideIOLTrackerProvider;

  private Provider<WebserviceLecker> provideWebserviceLeckerProvider;

  private Provider<Picasso> providePicassoProvider;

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

    // ControllerContent depends on the Webservice and DatabaseHelper providers assigned just
    // above.
    this.controllerContentProvider = DoubleCheck.provider(ControllerContent_Factory.create(provideWebserviceProvider, databaseHelperProvider, provideApplicationContextProvider));

    // Cached for the life of the component. Every caller of this provider, including the view
    // model map below, shares one SearchResultsViewModel rather than getting one per screen.
    this.searchResultsViewModelProvider = DoubleCheck.provider(SearchResultsViewModel_Factory.create(databaseHelperProvider, controllerContentProvider));

    // Cached like the search results model, so one RecipesViewModel instance is shared app-wide.
    this.recipesViewModelProvider = DoubleCheck.provider(RecipesViewModel_Factory.create(databaseHelperProvider, controllerContentProvider));

    // Not wrapped in DoubleCheck, so every get() builds a new CookBooksViewModel over the one
    // shared DatabaseHelper.
    this.cookBooksViewModelProvider = CookBooksViewModel_Factory.create(databaseHelperProvider);

    // Also unscoped: each request yields a fresh RecipeDetailsViewModel.
    this.recipeDetailsViewModelProvider = RecipeDetailsViewModel_Factory.create(databaseHelperProvider);

    // The view model map has exactly four entries, keyed by class, and builder(4) sizes it for
    // them. A view model class that is not put here cannot be served through
    // LeckerViewModelFactory from this map. Search results and recipes come from cached providers,
    // so the same instance is returned each time. Cookbooks and recipe details get a new instance
    // per request.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(SearchResultsViewModel.class, (Provider) searchResultsViewModelProvider).put(RecipesViewModel.class, (Provider) recipesViewModelProvider).put(CookBooksViewModel.class, (Provider) cookBooksViewModelProvider).put(RecipeDetailsViewModel.class, (Provider) recipeDetailsViewModelProvider).build();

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

  @Override
  public void injectFeedFragment(FeedFragment feedFragment) {
    injectFeedFragment2(feedFragment);
  }

  @Override
  public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment2(favoritesFragment);
  }

  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {
    injectSearchFragment2(searchFragment);
  }

  @Override
  public void injectShoppingListFragment(ShoppingListFragment shoppingListFragment) {
    injectShoppingListFragment2(shoppingListFragment);
  }

  @Override
  public void injectMoreOptionsFragment(MoreOptionsFragment moreOptionsFragment) {
    injectMoreOptionsFragment2(moreOptionsFragment);
  }

  @Override
  public void injectDetailFragment(DetailFragment detailFragment) {
    injectDetailFragment2(detailFragment);
  }

  @Override
  public void injectRecipesAdapter(RecipesAdapter recipesAdapter) {
    injectRecipesAdapter2(recipesAdapter);
  }

  @Override
  public void injectFaqAdapter(FaqAdapter faqAdapter) {
    injectFaqAdapter2(faqAdapter);
  }

  @Override
  public void injectRecipesPackageGroupAdapter(RecipesPackageGroupAdapter recipesAdapter) {
    injectRecipesPackageGroupAdapter2(recipesAdapter);
  }

  @Override
  public void injectRecipesSearchResultAdapter(RecipesSearchResultAdapter recipesAdapter) {
    injectRecipesSearchResultAdapter2(recipesAdapter);
  }

  @Override
  public void injectCookBookFragment(CookBookFragment cookBookFragment) {
    injectCookBookFragment2(cookBookFragment);
  }

  @Override
  public void injectCookBookAddNewFragment(CookBookAddNewFragment cookBookAddNewFragment) {
    injectCookBookAddNewFragment2(cookBookAddNewFragment);
  }

  @Override
  public void injectPrivacyFragment(PrivacyFragment privacyFragment) {
    injectPrivacyFragment2(privacyFragment);
  }

  @Override
  public void injectContactFragment(ContactFragment contactFragment) {
    injectContactFragment2(contactFragment);
  }

  @Override
  public void injectDataProtectionFragment(DataProtectionFragment dataProtectionFragment) {
    injectDataProtectionFragment2(dataProtectionFragment);
  }

  @Override
  public void injectFaqFragment(FaqFragment faqFragment) {
    injectFaqFragment2(faqFragment);
  }

  @Override
  public void injectImprintFragment(ImprintFragment imprintFragment) {
    injectImprintFragment2(imprintFragment);
  }

  @Override
  public void injectFormularFragment(FormularFragment formularFragment) {
    injectFormularFragment2(formularFragment);
  }

  @Override
  public void injectRecipePackageFragment(RecipePackageFragment recipePackageFragment) {
    injectRecipePackageFragment2(recipePackageFragment);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    injectSettingsFragment2(settingsFragment);
  }

  @Override
  public void injectTermsFragment(TermsFragment termsFragment) {
    injectTermsFragment2(termsFragment);
  }

  @Override
  public void injectFavoritesAllRecipesFragment(FavoritesAllRecipesFragment favoritesAllRecipesFragment) {
    injectFavoritesAllRecipesFragment2(favoritesAllRecipesFragment);
  }

  @Override
  public void injectFavoritesCookbooksFragment(FavoritesCookbooksFragment favoritesCookbooksFragment) {
    injectFavoritesCookbooksFragment2(favoritesCookbooksFragment);
  }

  @Override
  public void injectCookBookListOfRecipesFragment(CookBookListOfRecipesFragment cookBookListOfRecipesFragment) {
    injectCookBookListOfRecipesFragment2(cookBookListOfRecipesFragment);
  }

  @Override
  public void injectFavoriteRecipesAdapter(FavoriteRecipesAdapter favoriteRecipesAdapter) {
    injectFavoriteRecipesAdapter2(favoriteRecipesAdapter);
  }

  @Override
  public void injectCookBooksFavoritesAdapter(CookBooksFavoritesAdapter cookBooksFavoritesAdapter) {
    injectCookBooksFavoritesAdapter2(cookBooksFavoritesAdapter);
  }

  @Override
  public void injectCookbookListOfRecipesAdapter(CookbookListOfRecipesAdapter cookbookListOfRecipesAdapter) {
    injectCookbookListOfRecipesAdapter2(cookbookListOfRecipesAdapter);
  }

  @Override
  public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
    injectSearchResultFragment2(searchResultFragment);
  }

  @Override
  public void injectRecipesPackageFeedAdapter(RecipePackageFeedAdapter recipesAdapter) {
    injectRecipePackageFeedAdapter(recipesAdapter);
  }

  @Override
  public void injectRecipePackageGroupFragment(RecipePackageGroupFragment recipePackageGroupFragment) {
    injectRecipePackageGroupFragment2(recipePackageGroupFragment);
  }

  @Override
  public void injectRecipeDownloadService(RecipeDownloadService recipeDownloadService) {
    injectRecipeDownloadService2(recipeDownloadService);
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

  // Feed goes through the TrackedFragment chain and then its own members.
  private FeedFragment injectFeedFragment2(FeedFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    // AdUtils is set again through FeedFragment's own injector. Because the provider is cached,
    // both writes store the same object.
    FeedFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FeedFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    FeedFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FeedFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // This injector skips the TrackedFragment tracker step. The tracker arrives only through
  // FavoritesFragment's own injector.
  private FavoritesFragment injectFavoritesFragment2(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FavoritesFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FavoritesFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Search receives Settings under the injector name injectMSettings, next to the base and tracked
  // members.
  private SearchFragment injectSearchFragment2(SearchFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SearchFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    SearchFragment_MembersInjector.injectMSettings(instance, provideSettingsProvider.get());
    SearchFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    SearchFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Follows the TrackedFragment chain and adds database, AdUtils and IOLTracker.
  private ShoppingListFragment injectShoppingListFragment2(ShoppingListFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    ShoppingListFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    ShoppingListFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    ShoppingListFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Only the BaseFragment member is set: AdUtils and nothing else.
  private MoreOptionsFragment injectMoreOptionsFragment2(MoreOptionsFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Detail is the only consumer of WebserviceLecker in this component. It also gets the plain
  // Webservice and the view model factory.
  private DetailFragment injectDetailFragment2(DetailFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    DetailFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    DetailFragment_MembersInjector.injectMWebserviceLecker(instance, provideWebserviceLeckerProvider.get());
    DetailFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    DetailFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    DetailFragment_MembersInjector.injectWebservice(instance, provideWebserviceProvider.get());
    DetailFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  // Adapters are not fragments, so no BaseFragment injector runs. Only their own fields are set.
  private RecipesAdapter injectRecipesAdapter2(RecipesAdapter instance) {
    RecipesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    RecipesAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // The FAQ adapter receives Picasso alone, with no AdUtils.
  private FaqAdapter injectFaqAdapter2(FaqAdapter instance) {
    FaqAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private RecipesPackageGroupAdapter injectRecipesPackageGroupAdapter2(
      RecipesPackageGroupAdapter instance) {
    RecipesPackageGroupAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipesPackageGroupAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  private RecipesSearchResultAdapter injectRecipesSearchResultAdapter2(
      RecipesSearchResultAdapter instance) {
    RecipesSearchResultAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipesSearchResultAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // The cookbook screen sets its tracker through its own injector, not through a tracked base
  // class injector.
  private CookBookFragment injectCookBookFragment2(CookBookFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    CookBookFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CookBookFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    CookBookFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  // Same set as CookBookFragment: database, Picasso, tracker and view model factory on top of
  // AdUtils.
  private CookBookAddNewFragment injectCookBookAddNewFragment2(CookBookAddNewFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookAddNewFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    CookBookAddNewFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CookBookAddNewFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    CookBookAddNewFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  // Privacy is the only TrackedToolbarFragment here that also receives Settings.
  private PrivacyFragment injectPrivacyFragment2(PrivacyFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    PrivacyFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    PrivacyFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private ContactFragment injectContactFragment2(ContactFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    ContactFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private DataProtectionFragment injectDataProtectionFragment2(
      DataProtectionFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    DataProtectionFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private FaqFragment injectFaqFragment2(FaqFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FaqFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private ImprintFragment injectImprintFragment2(ImprintFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    ImprintFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private FormularFragment injectFormularFragment2(FormularFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FormularFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  private RecipePackageFragment injectRecipePackageFragment2(RecipePackageFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    RecipePackageFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    RecipePackageFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Settings screen uses the TrackedFragment chain, then IOLTracker and Settings.
  private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SettingsFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    SettingsFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  private TermsFragment injectTermsFragment2(TermsFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    TermsFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // No tracker is injected for this fragment, only the database helper and Picasso.
  private FavoritesAllRecipesFragment injectFavoritesAllRecipesFragment2(
      FavoritesAllRecipesFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesAllRecipesFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FavoritesAllRecipesFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // The cookbook favorites tab gets the tracker and view model factory that the all-recipes tab
  // does not.
  private FavoritesCookbooksFragment injectFavoritesCookbooksFragment2(
      FavoritesCookbooksFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  // AdUtils is set twice, once through the base injector and once through this class's own. Both
  // values come from one cached provider.
  private CookBookListOfRecipesFragment injectCookBookListOfRecipesFragment2(
      CookBookListOfRecipesFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookListOfRecipesFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    CookBookListOfRecipesFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CookBookListOfRecipesFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    CookBookListOfRecipesFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookListOfRecipesFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  private FavoriteRecipesAdapter injectFavoriteRecipesAdapter2(FavoriteRecipesAdapter instance) {
    FavoriteRecipesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  private CookBooksFavoritesAdapter injectCookBooksFavoritesAdapter2(
      CookBooksFavoritesAdapter instance) {
    CookBooksFavoritesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  private CookbookListOfRecipesAdapter injectCookbookListOfRecipesAdapter2(
      CookbookListOfRecipesAdapter instance) {
    CookbookListOfRecipesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // This is the widest toolbar-fragment injection: view model factory, database, IOLTracker,
  // Settings and Webservice.
  private SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SearchResultFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    SearchResultFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    SearchResultFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    SearchResultFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    SearchResultFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    SearchResultFragment_MembersInjector.injectWebservice(instance, provideWebserviceProvider.get());
    return instance;
  }

  // The feed adapter needs the Webservice as well as Picasso and AdUtils.
  private RecipePackageFeedAdapter injectRecipePackageFeedAdapter(
      RecipePackageFeedAdapter instance) {
    RecipePackageFeedAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipePackageFeedAdapter_MembersInjector.injectMWebservice(instance, provideWebserviceProvider.get());
    RecipePackageFeedAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  private RecipePackageGroupFragment injectRecipePackageGroupFragment2(
      RecipePackageGroupFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    RecipePackageGroupFragment_MembersInjector.injectMWebservice(instance, provideWebserviceProvider.get());
    RecipePackageGroupFragment_MembersInjector.injectMDatabaseHelper(instance, databaseHelperProvider.get());
    // The context is taken straight from AppModule at injection time, not from the provider field.
    // Each call goes back to the module.
    RecipePackageGroupFragment_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
    RecipePackageGroupFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    RecipePackageGroupFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // The download service receives only the database helper and Webservice. No base-class injector
  // runs for it.
  private RecipeDownloadService injectRecipeDownloadService2(RecipeDownloadService instance) {
    RecipeDownloadService_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    RecipeDownloadService_MembersInjector.injectMWebservice(instance, provideWebserviceProvider.get());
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
