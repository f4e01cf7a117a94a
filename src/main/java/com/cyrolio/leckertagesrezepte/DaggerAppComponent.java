/*
 * Builds the app's dependency graph and hands its objects to activities, fragments and adapters. A
 * Builder collects eight modules and creates a default for each one except AppModule, which must
 * be supplied. The constructor then creates one Provider per dependency. Most are wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return that same object. Each
 * factory keeps the Provider objects it receives when it is created, so providers must be assigned
 * before anything that depends on them. The inject methods pass the cached objects into each
 * target through its MembersInjector setters.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.cyrolio.advertising.pur.ContentPermissions;
import com.cyrolio.advertising.pur.base.ConsentControl;
import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository;
import com.cyrolio.advertising.pur.base.LiveSetting;
import com.cyrolio.advertising.pur.base.PurStore;
import com.cyrolio.advertising.pur.subscription.SubscriptionControl;
import com.cyrolio.leckertagesrezepte.base.BaseActivity_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.consent.PurConductor;
import com.cyrolio.leckertagesrezepte.util.CookbookOrder;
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
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideNewCookbookDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ProvideNewRecipeDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_RecipeUpdaterFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_SearchTermDaoFactory;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule_ShoppingItemDaoFactory;
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;
import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository;
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository_Factory;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository;
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository_Factory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideComposerServiceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideWebserviceLeckerFactory;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.network.WebserviceLecker;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.MainActivity_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment;
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleViewModel;
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideHotOrNotServiceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvidePollServiceFactory;
import com.cyrolio.leckertagesrezepte.network.NetworkModule_ProvideVgWortServiceFactory;
import com.cyrolio.leckertagesrezepte.network.composer.VgWortService;
import com.cyrolio.leckertagesrezepte.util.AdvertisingId;
import com.cyrolio.leckertagesrezepte.util.AdvertisingId_Factory;
import com.cyrolio.leckertagesrezepte.util.BringSupport;
import com.cyrolio.leckertagesrezepte.util.BringSupport_Factory;
import com.cyrolio.leckertagesrezepte.util.SharingSupport;
import com.cyrolio.leckertagesrezepte.util.SharingSupport_Factory;
import com.cyrolio.next.client.HotOrNotService;
import com.cyrolio.next.client.PollService;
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
import com.cyrolio.leckertagesrezepte.controller.ControllerContent;
import com.cyrolio.leckertagesrezepte.controller.ControllerContent_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipeDetailsViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipeDetailsViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel_Factory;
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel_Factory;
import com.cyrolio.next.client.ComposerService;
import com.squareup.picasso.Picasso;

import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedViewModel;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultViewModel;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.search.SearchViewModel;
import com.cyrolio.leckertagesrezepte.screen.search.SearchViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.util.Today;
import com.cyrolio.leckertagesrezepte.util.Today_Factory;

import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbooksOfRecipeFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbooksOfRecipeFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbooksOfRecipeViewModel;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbooksOfRecipeViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesListFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesListFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesViewModel;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookViewModel;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListViewModel;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListViewModel_Factory_Factory;
import com.cyrolio.leckertagesrezepte.network.composer.ContactService;
import com.cyrolio.leckertagesrezepte.network.composer.ContactService_Factory;
import com.cyrolio.leckertagesrezepte.screen.consent.SubscriptionFragment;
import com.cyrolio.leckertagesrezepte.screen.consent.SubscriptionFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageContentFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageContentFragment_MembersInjector;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts used to fill the view model map need both suppressions, or every put on
 * the map builder would raise an unchecked or rawtypes warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept because the RecipePackageGroupFragment and MainActivity injectors call AppModule's static
  // provide methods directly instead of going through a Provider.
  private final AppModule appModule;

  // Cached AdUtils built from the application. Almost every fragment and several adapters get this
  // one instance through their AdUtils setters.
  private Provider<AdUtils> provideAdUtilsProvider;

  // Not cached, so each get() asks AppModule again. It is read only while AdUtils is first built.
  private Provider<LeckerApplication> provideApplicationProvider;

  private Provider<DefaultSettings> defaultSettingsProvider;

  // Cached SharedPreferences opened from the application context. It is the only input to
  // DefaultSettings, which in turn is the only input to the Settings provider below.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Not cached, so each get() asks AppModule for the application context. It is assigned in the
  // constructor before initializePur() runs, because the PUR factories capture it at creation.
  private Provider<Context> provideApplicationContextProvider;

  // Cached Settings. It reaches DatabaseHelper, MainActivity, PrivacyFragment and
  // SettingsFragment, so all of them share one settings object.
  private Provider<Settings> provideSettingsProvider;

  // Stays null until initializeTracking() runs at the end of the constructor. Nothing in
  // initialize() or initializePur() reads it.
  private Provider<LeckerTracker> provideLeckerTrackerProvider;

  // Cached AppDatabase. Every DAO provider of both generations, the recipe updater and several
  // view model factories are built from this one database instance.
  private Provider<AppDatabase> provideDbProvider;

  // This and the next eight DAO providers each cache one DAO taken from the cached AppDatabase.
  // DatabaseHelper receives all nine together with Settings.
  private Provider<RecipeDao> provideRecipeDaoProvider;

  private Provider<IngredientRecordDao> provideIngredientRecordDaoProvider;

  private Provider<InstructionRecordDao> provideInstructionRecordDaoProvider;

  private Provider<CookBookDao> provideCookBookDaoProvider;

  private Provider<CookBookNameDao> provideCookBookNameDaoProvider;

  private Provider<SearchTextDao> provideSearchTextDaoProvider;

  private Provider<IngredientRecordShoppingDao> provideIngredientRecordShoppingDaoProvider;

  private Provider<FavoritesMigrationDao> provideFavoritesMigrationDaoProvider;

  private Provider<FavoriteRecipeDao> provideFavoriteRecipeDaoProvider;

  // Cached helper over the older DAOs. ControllerContent, the four view models in the factory map
  // and several older fragments all share it.
  private Provider<DatabaseHelper> databaseHelperProvider;

  // Cached Webservice. It reaches ControllerContent, RecipePackageGroupFragment and MainActivity.
  private Provider<Webservice> provideWebserviceProvider;

  // Cached controller that combines the Webservice, the DatabaseHelper and the application
  // context. Both cached view models in the factory map get it.
  private Provider<ControllerContent> controllerContentProvider;

  // Cached, so every lookup of SearchResultsViewModel through the factory map yields the same
  // instance for the component's life.
  private Provider<SearchResultsViewModel> searchResultsViewModelProvider;

  // Cached in the same way, so RecipesViewModel is a single shared instance.
  private Provider<RecipesViewModel> recipesViewModelProvider;

  // Not cached, so each lookup through the map builds a new CookBooksViewModel from the shared
  // DatabaseHelper.
  private Provider<CookBooksViewModel> cookBooksViewModelProvider;

  // Not cached either, so each lookup gives a fresh RecipeDetailsViewModel.
  private Provider<RecipeDetailsViewModel> recipeDetailsViewModelProvider;

  // Maps a ViewModel class to the Provider that creates it. It holds four entries and is the only
  // input of LeckerViewModelFactory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached map-based factory, injected into MainActivity, CookBookAddNewFragment, CookBookFragment
  // and FavoritesCookbooksFragment.
  private Provider<LeckerViewModelFactory> leckerViewModelFactoryProvider;

  // Cached IOL tracker built from the content permissions. Like the Lecker tracker, it is assigned
  // only in initializeTracking().
  private Provider<IOLTracker> provideIOLTrackerProvider;

  private Provider<WebserviceLecker> provideWebserviceLeckerProvider;

  // Cached Picasso built from the application context, so image loading shares one instance across
  // fragments and adapters.
  private Provider<Picasso> providePicassoProvider;

  // Read by RecipeRepository and by the feed and search-result view model factories.
  private Provider<ComposerService> provideComposerServiceProvider;

  // Root of the settings chain. AppSettings and EmbedPermissionsRepository are both built from
  // this one cached factory.
  private Provider<LiveSetting.Factory> provideLiveSettingFactoryProvider;

  // Cached AppSettings. CookbookOrder, PurStore, the PurConductor factory, three view model
  // factories and FavoritesAndCookbooksFragment all read it.
  private Provider<AppSettings> provideAppSettingsProvider;

  // Cached order derived from AppSettings, injected into FavoritesAndCookbooksFragment and
  // CookbooksOfRecipeFragment.
  private Provider<CookbookOrder> provideCookbookOrderProvider;

  private Provider<EmbedPermissionsRepository> provideEmbedPermissionsRepositoryProvider;

  // Cached subscription control built from the context. It feeds PurStore and is also injected
  // directly into MainActivity and SubscriptionFragment.
  private Provider<SubscriptionControl> provideSubscriptionControlProvider;

  // Cached store combining embed permissions, subscription control and AppSettings. It is the
  // input of both ContentPermissions and the PurConductor factory.
  private Provider<PurStore> providePurStoreProvider;

  // Not wrapped in DoubleCheck, so each get() calls PurModule's provide method again with the
  // single cached PurStore.
  private Provider<ContentPermissions.Provider> provideContentPermissionsProvider;

  private Provider<ConsentControl.Configuration> provideConsentConfigurationProvider;

  // Cached factory built from the context, consent configuration, PurStore and AppSettings. In
  // this component it is injected only into MainActivity.
  private Provider<PurConductor.Factory> providePurConductorFactoryProvider;

  private Provider<CookbookDao> provideNewCookbookDaoProvider;

  // Written with its full package name because the older database.RecipeDao imported above has the
  // same simple name.
  private Provider<com.cyrolio.leckertagesrezepte.database.dao.RecipeDao> provideNewRecipeDaoProvider;

  // Cached updater shared by both repositories, so cookbook and recipe changes go through one
  // object.
  private Provider<RecipeUpdater> recipeUpdaterProvider;

  private Provider<SearchTermDao> searchTermDaoProvider;

  // Cached DAO whose only user here is the shopping list view model factory.
  private Provider<ShoppingItemDao> shoppingItemDaoProvider;

  // Cached repository over the newer cookbook DAO and the updater. The cookbook view model
  // factories, CookBookAddNewFragment and FavoritesCookbooksFragment use it.
  private Provider<CookbookRepository> cookbookRepositoryProvider;

  // Cached repository used by sharing, the article, favourites and cookbooks-of-recipe factories,
  // and the package screens.
  private Provider<RecipeRepository> recipeRepositoryProvider;

  private Provider<HotOrNotService> provideHotOrNotServiceProvider;

  private Provider<PollService> providePollServiceProvider;

  private Provider<VgWortService> provideVgWortServiceProvider;

  // Cached sharing helper built from the recipe repository. It reaches ArticleScreenFragment both
  // directly and through BringSupport.
  private Provider<SharingSupport> sharingSupportProvider;

  private Provider<BringSupport> bringSupportProvider;

  // Cached advertising id helper built from the context. Its only user here is
  // ArticleScreenFragment.
  private Provider<AdvertisingId> advertisingIdProvider;

  private Provider<ArticleViewModel.Factory> articleViewModelFactoryProvider;

  // Cached Today instance. Its only reader is the feed view model factory.
  private Provider<Today> todayProvider;

  private Provider<FeedViewModel.Factory> feedViewModelFactoryProvider;

  private Provider<SearchViewModel.Factory> searchViewModelFactoryProvider;

  private Provider<SearchResultViewModel.Factory> searchResultViewModelFactoryProvider;

  private Provider<FavoritesViewModel.Factory> favoritesViewModelFactoryProvider;

  private Provider<CookbookListViewModel.Factory> cookbookListViewModelFactoryProvider;

  private Provider<RecipesInCookbookViewModel.Factory> recipesInCookbookViewModelFactoryProvider;

  private Provider<CookbooksOfRecipeViewModel.Factory> cookbooksOfRecipeViewModelFactoryProvider;

  private Provider<ShoppingListViewModel.Factory> shoppingListViewModelFactoryProvider;

  // Cached contact client. Its only user here is FormularFragment.
  private Provider<ContactService> contactServiceProvider;

  // Private, so only Builder.build() creates a component, and by then every module argument is
  // non-null. AppModule is checked there, and the other modules get defaults.
  private DaggerAppComponent(AdUtilsModule adUtilsModuleParam, AppModule appModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      SettingsModule settingsModuleParam, TrackingModule trackingModuleParam,
      PicassoModule picassoModuleParam, PurModule purModuleParam) {

    // Stored before any initializer runs, so later direct module calls see it.
    this.appModule = appModuleParam;
    // The PUR providers come first: view model factories built in initialize() take the content
    // permissions and the app settings, which would still be null otherwise. They only need the
    // application context.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    // Must run before initialize(), because that method hands the content permission and
    // AppSettings providers to the feed, favourites, cookbook and shopping list factories. The
    // factories hold the Provider object they receive and never read the field again.
    initializePur(purModuleParam);
    // The seven modules are passed on as they are; PurModule has already been consumed above.
    initialize(adUtilsModuleParam, appModuleParam, databaseModuleParam, networkModuleParam, settingsModuleParam, trackingModuleParam, picassoModuleParam);
    // Runs last. Its only inputs, the context and content permission providers, are set by now,
    // and no factory created earlier reads the tracker fields.
    initializeTracking(trackingModuleParam);

  }

  // The trackers follow the content permissions, so they are built after the PUR providers. Both
  // are cached, so every screen reports through the same trackers.
  private void initializeTracking(final TrackingModule trackingModuleParam) {
    // The Lecker tracker needs the context and content permissions, while the IOL tracker needs
    // content permissions only. Neither depends on the other, so their order here is free.
    this.provideLeckerTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideLeckerTrackerFactory.create(trackingModuleParam, provideApplicationContextProvider, provideContentPermissionsProvider));
    this.provideIOLTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideIOLTrackerFactory.create(trackingModuleParam, provideContentPermissionsProvider));
  }

  // The settings and the consent-or-subscribe providers, each cached for the component's life.
  private void initializePur(final PurModule purModuleParam) {
    // Creates the LiveSetting factory from the context first, because the AppSettings and embed
    // permission providers below capture it.
    this.provideLiveSettingFactoryProvider = DoubleCheck.provider(PurModule_ProvideLiveSettingFactoryFactory.create(purModuleParam, provideApplicationContextProvider));
    // AppSettings comes next: CookbookOrder, PurStore and the conductor factory all take it.
    this.provideAppSettingsProvider = DoubleCheck.provider(PurModule_ProvideAppSettingsFactory.create(purModuleParam, provideLiveSettingFactoryProvider));
    this.provideCookbookOrderProvider = DoubleCheck.provider(PurModule_ProvideCookbookOrderFactory.create(purModuleParam, provideAppSettingsProvider));
    // Built from the same LiveSetting factory as AppSettings, so both read settings through one
    // shared factory.
    this.provideEmbedPermissionsRepositoryProvider = DoubleCheck.provider(PurModule_ProvideEmbedPermissionsRepositoryFactory.create(purModuleParam, provideLiveSettingFactoryProvider));
    this.provideSubscriptionControlProvider = DoubleCheck.provider(PurModule_ProvideSubscriptionControlFactory.create(purModuleParam, provideApplicationContextProvider));
    // Assigned only after its three inputs exist. Moving it above any of them would hand the store
    // factory a null Provider.
    this.providePurStoreProvider = DoubleCheck.provider(PurModule_ProvidePurStoreFactory.create(purModuleParam, provideEmbedPermissionsRepositoryProvider, provideSubscriptionControlProvider, provideAppSettingsProvider));
    // Depends only on PurStore. It must be set before initialize() and initializeTracking(), which
    // pass it to factories.
    this.provideContentPermissionsProvider = PurModule_ProvideContentPermissionsFactory.create(purModuleParam, providePurStoreProvider);
    // Needs only the module, so it could be set at any point before the conductor factory.
    this.provideConsentConfigurationProvider = DoubleCheck.provider(PurModule_ProvideConsentConfigurationFactory.create(purModuleParam));
    // Last in the chain, since it depends on the context, the configuration, PurStore and
    // AppSettings.
    this.providePurConductorFactoryProvider = DoubleCheck.provider(PurModule_ProvidePurConductorFactoryFactory.create(purModuleParam, provideApplicationContextProvider, provideConsentConfigurationProvider, providePurStoreProvider, provideAppSettingsProvider));
  }

  // Entry point for creating a component. A new Builder holds no modules until the caller sets
  // them.
  public static Builder builder() {
    return new Builder();
  }

  // Wires settings, database, network, repositories and view model factories. The order follows
  // each factory's inputs: everything passed into a create() call has already been assigned above
  // it.
  private void initialize(final AdUtilsModule adUtilsModuleParam, final AppModule appModuleParam,
      final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
      final SettingsModule settingsModuleParam, final TrackingModule trackingModuleParam,
      final PicassoModule picassoModuleParam) {

    // Needed only by AdUtils, so it is created just before it.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);

    // Cached. The application is fetched from AppModule once, when AdUtils is first requested.
    this.provideAdUtilsProvider = DoubleCheck.provider(AdUtilsModule_ProvideAdUtilsFactory.create(adUtilsModuleParam, provideApplicationProvider));

    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);

    // Opens preferences through the context. DefaultSettings wraps them, and SettingsModule turns
    // that into Settings, giving the chain SharedPreferences → DefaultSettings → Settings.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvideSharedPreferencesFactory.create(settingsModuleParam, provideApplicationContextProvider));

    this.defaultSettingsProvider = DoubleCheck.provider(DefaultSettings_Factory.create(provideSharedPreferencesProvider));

    this.provideSettingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(settingsModuleParam, defaultSettingsProvider));

    // Opens the database lazily: nothing touches AppDatabase until the first get() on a DAO,
    // repository, or a factory that needs it.
    this.provideDbProvider = DoubleCheck.provider(DatabaseModule_ProvideDbFactory.create(databaseModuleParam, provideApplicationContextProvider));

    // Each older DAO is taken from the cached database and cached itself, so repeated injections
    // do not ask the database for new DAO objects.
    this.provideRecipeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRecipeDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideIngredientRecordDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideIngredientRecordDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideInstructionRecordDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideInstructionRecordDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideCookBookDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCookBookDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideCookBookNameDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCookBookNameDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideSearchTextDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideSearchTextDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideIngredientRecordShoppingDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideIngredientRecordShoppingDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideFavoritesMigrationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesMigrationDaoFactory.create(databaseModuleParam, provideDbProvider));

    this.provideFavoriteRecipeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoriteRecipeDaoFactory.create(databaseModuleParam, provideDbProvider));

    // Takes the nine older DAO providers plus Settings. Every one of them is assigned above, which
    // is why this line comes after the DAO block.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create(provideRecipeDaoProvider, provideIngredientRecordDaoProvider, provideInstructionRecordDaoProvider, provideCookBookDaoProvider, provideCookBookNameDaoProvider, provideSearchTextDaoProvider, provideIngredientRecordShoppingDaoProvider, provideFavoritesMigrationDaoProvider, provideFavoriteRecipeDaoProvider, provideSettingsProvider));

    // NetworkModule creates it without other dependencies, so it can come early.
    this.provideWebserviceProvider = DoubleCheck.provider(NetworkModule_ProvideWebserviceFactory.create(networkModuleParam));

    // Needs the Webservice, DatabaseHelper and context providers, all assigned before this point.
    this.controllerContentProvider = DoubleCheck.provider(ControllerContent_Factory.create(provideWebserviceProvider, databaseHelperProvider, provideApplicationContextProvider));

    // Cached: the factory map returns one shared SearchResultsViewModel rather than a new one per
    // screen.
    this.searchResultsViewModelProvider = DoubleCheck.provider(SearchResultsViewModel_Factory.create(databaseHelperProvider, controllerContentProvider));

    this.recipesViewModelProvider = DoubleCheck.provider(RecipesViewModel_Factory.create(databaseHelperProvider, controllerContentProvider));

    // Not cached: a screen asking for CookBooksViewModel through the map gets a newly built
    // instance on each get().
    this.cookBooksViewModelProvider = CookBooksViewModel_Factory.create(databaseHelperProvider);

    this.recipeDetailsViewModelProvider = RecipeDetailsViewModel_Factory.create(databaseHelperProvider);

    // Builds a four-entry map; for example, the CookBooksViewModel.class key maps to the uncached
    // provider above. The raw casts let typed providers sit under Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(SearchResultsViewModel.class, (Provider) searchResultsViewModelProvider).put(RecipesViewModel.class, (Provider) recipesViewModelProvider).put(CookBooksViewModel.class, (Provider) cookBooksViewModelProvider).put(RecipeDetailsViewModel.class, (Provider) recipeDetailsViewModelProvider).build();

    // Cached. The four entries are fixed when the map is built here, so adding a view model means
    // adding a put before this line.
    this.leckerViewModelFactoryProvider = DoubleCheck.provider(LeckerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

    this.provideWebserviceLeckerProvider = DoubleCheck.provider(NetworkModule_ProvideWebserviceLeckerFactory.create(networkModuleParam));

    // Cached. Picasso is built from the application context the first time an image is loaded.
    this.providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(picassoModuleParam, provideApplicationContextProvider));

    // One content API client for every repository and view model.
    this.provideComposerServiceProvider = DoubleCheck.provider(NetworkModule_ProvideComposerServiceFactory.create(networkModuleParam));

    // The version-17 DAOs, each cached over the one AppDatabase like the older ones above.
    this.provideNewCookbookDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNewCookbookDaoFactory.create(databaseModuleParam, provideDbProvider));

    // Shares the same cached AppDatabase as the older RecipeDao, even though it is a separate DAO
    // type.
    this.provideNewRecipeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNewRecipeDaoFactory.create(databaseModuleParam, provideDbProvider));

    // Must exist before both repositories below, because each one takes it.
    this.recipeUpdaterProvider = DoubleCheck.provider(DatabaseModule_RecipeUpdaterFactory.create(databaseModuleParam, provideDbProvider));

    this.searchTermDaoProvider = DoubleCheck.provider(DatabaseModule_SearchTermDaoFactory.create(databaseModuleParam, provideDbProvider));

    // Assigned before the shopping list factory further down, which captures it.
    this.shoppingItemDaoProvider = DoubleCheck.provider(DatabaseModule_ShoppingItemDaoFactory.create(databaseModuleParam, provideDbProvider));

    // Both repositories are singletons. RecipeRepository also needs the content API client, so it
    // follows the ComposerService provider.
    this.cookbookRepositoryProvider = DoubleCheck.provider(CookbookRepository_Factory.create(provideNewCookbookDaoProvider, recipeUpdaterProvider));

    this.recipeRepositoryProvider = DoubleCheck.provider(RecipeRepository_Factory.create(provideNewRecipeDaoProvider, provideNewCookbookDaoProvider, provideComposerServiceProvider, recipeUpdaterProvider));

    // The article screen: the poll, hot-or-not and VG-Wort services, sharing and Bring! (which
    // shares through SharingSupport), the advertising id and the screen's view model factory.
    this.provideHotOrNotServiceProvider = DoubleCheck.provider(NetworkModule_ProvideHotOrNotServiceFactory.create(networkModuleParam));

    this.providePollServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePollServiceFactory.create(networkModuleParam));

    this.provideVgWortServiceProvider = DoubleCheck.provider(NetworkModule_ProvideVgWortServiceFactory.create(networkModuleParam));

    // Comes after the recipe repository because it captures that provider, and BringSupport in
    // turn captures this one.
    this.sharingSupportProvider = DoubleCheck.provider(SharingSupport_Factory.create(recipeRepositoryProvider));

    // Bring support is layered on SharingSupport, so injecting ArticleScreenFragment yields two
    // references to the one cached SharingSupport.
    this.bringSupportProvider = DoubleCheck.provider(BringSupport_Factory.create(sharingSupportProvider));

    // Only the context is needed. Because of caching, the advertising id helper is built once, on
    // the first article screen injection.
    this.advertisingIdProvider = DoubleCheck.provider(AdvertisingId_Factory.create(provideApplicationContextProvider));

    // Takes six inputs: the recipe repository, the database, the hot-or-not and poll services,
    // Bring support and the VG-Wort service. All are assigned above.
    this.articleViewModelFactoryProvider = DoubleCheck.provider(ArticleViewModel_Factory_Factory.create(recipeRepositoryProvider, provideDbProvider, provideHotOrNotServiceProvider, providePollServiceProvider, bringSupportProvider, provideVgWortServiceProvider));

    // One clock for the whole app; the feed's view model factory follows it, the content API
    // client, the content permissions and the database.
    this.todayProvider = DoubleCheck.provider(Today_Factory.create());

    this.feedViewModelFactoryProvider = DoubleCheck.provider(FeedViewModel_Factory_Factory.create(provideComposerServiceProvider, provideContentPermissionsProvider, provideDbProvider, todayProvider));

    // Needs only the database, so search suggestions do not depend on the network client.
    this.searchViewModelFactoryProvider = DoubleCheck.provider(SearchViewModel_Factory_Factory.create(provideDbProvider));

    // Combines the local database with the content API client for the result list.
    this.searchResultViewModelFactoryProvider = DoubleCheck.provider(SearchResultViewModel_Factory_Factory.create(provideDbProvider, provideComposerServiceProvider));

    // The favourites, cookbook and shopping list view model factories follow the repositories,
    // DAOs and settings they are built from.
    this.favoritesViewModelFactoryProvider = DoubleCheck.provider(FavoritesViewModel_Factory_Factory.create(provideDbProvider, provideAppSettingsProvider, recipeRepositoryProvider));

    // Its only input is the cookbook repository.
    this.cookbookListViewModelFactoryProvider = DoubleCheck.provider(CookbookListViewModel_Factory_Factory.create(cookbookRepositoryProvider));

    // Takes the cookbook repository, the newer cookbook DAO and AppSettings. The last one must
    // already be set by initializePur().
    this.recipesInCookbookViewModelFactoryProvider = DoubleCheck.provider(RecipesInCookbookViewModel_Factory_Factory.create(cookbookRepositoryProvider, provideNewCookbookDaoProvider, provideAppSettingsProvider));

    // Combines both repositories, so it must follow each of them.
    this.cookbooksOfRecipeViewModelFactoryProvider = DoubleCheck.provider(CookbooksOfRecipeViewModel_Factory_Factory.create(cookbookRepositoryProvider, recipeRepositoryProvider));

    // Builds the shopping list from the shopping DAO and reads display settings from AppSettings.
    this.shoppingListViewModelFactoryProvider = DoubleCheck.provider(ShoppingListViewModel_Factory_Factory.create(shoppingItemDaoProvider, provideAppSettingsProvider));

    // One contact form client; its base URL is read from NetworkModule when it is first needed.
    this.contactServiceProvider = DoubleCheck.provider(ContactService_Factory.create());
  }

  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {
    // Sets only the AdUtils field.
    injectBaseFragment2(baseFragment);
  }

  @Override
  public void injectTrackedFragment(TrackedFragment trackedFragment) {
    // Sets AdUtils and the Lecker tracker. The tracker provider is set at the end of the
    // constructor, so this call is valid once construction has finished.
    injectTrackedFragment2(trackedFragment);
  }

  @Override
  public void injectTrackedToolbarFragment(TrackedToolbarFragment trackedToolbarFragment) {
    injectTrackedToolbarFragment2(trackedToolbarFragment);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    // Calls get() on the uncached content permission provider, so each activity injection goes
    // back through PurModule.
    BaseActivity_MembersInjector.injectMContentPermissionProvider(baseActivity, provideContentPermissionsProvider.get());
  }

  @Override
  public void injectRecipePackageGroupFragment(RecipePackageGroupFragment recipePackageGroupFragment) {
    injectRecipePackageGroupFragment2(recipePackageGroupFragment);
  }

  @Override
  public void injectRecipesPackageGroupAdapter(RecipesPackageGroupAdapter recipesAdapter) {
    // Gives the adapter the shared Picasso and AdUtils instances.
    injectRecipesPackageGroupAdapter2(recipesAdapter);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // Fills nine MainActivity fields, including the PUR conductor factory and subscription
    // control.
    injectMainActivity2(mainActivity);
  }

  @Override
  public void injectCookBookAddNewFragment(CookBookAddNewFragment cookBookAddNewFragment) {
    injectCookBookAddNewFragment2(cookBookAddNewFragment);
  }

  @Override
  public void injectCookBookFragment(CookBookFragment cookBookFragment) {
    injectCookBookFragment2(cookBookFragment);
  }

  @Override
  public void injectCookBooksFavoritesAdapter(CookBooksFavoritesAdapter cookBooksFavoritesAdapter) {
    injectCookBooksFavoritesAdapter2(cookBooksFavoritesAdapter);
  }

  @Override
  public void injectCookbookListOfRecipesAdapter(
      CookbookListOfRecipesAdapter cookbookListOfRecipesAdapter) {
    injectCookbookListOfRecipesAdapter2(cookbookListOfRecipesAdapter);
  }

  @Override
  public void injectFavoriteRecipesAdapter(FavoriteRecipesAdapter favoriteRecipesAdapter) {
    injectFavoriteRecipesAdapter2(favoriteRecipesAdapter);
  }

  @Override
  public void injectFavoritesAllRecipesFragment(
      FavoritesAllRecipesFragment favoritesAllRecipesFragment) {
    injectFavoritesAllRecipesFragment2(favoritesAllRecipesFragment);
  }

  @Override
  public void injectFavoritesCookbooksFragment(
      FavoritesCookbooksFragment favoritesCookbooksFragment) {
    injectFavoritesCookbooksFragment2(favoritesCookbooksFragment);
  }

  @Override
  public void injectRecipesAdapter(RecipesAdapter recipesAdapter) {
    injectRecipesAdapter2(recipesAdapter);
  }

  @Override
  public void injectRecipesSearchResultAdapter(
      RecipesSearchResultAdapter recipesSearchResultAdapter) {
    injectRecipesSearchResultAdapter2(recipesSearchResultAdapter);
  }

  // Fragments using the newer view model factories are routed through these inject overloads,
  // which pick the private injector by argument type.
  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    injectSearchResultFragment(searchResultFragment);
  }

  @Override
  public void inject(FavoritesAndCookbooksFragment favoritesAndCookbooksFragment) {
    injectFavoritesAndCookbooksFragment(favoritesAndCookbooksFragment);
  }

  @Override
  public void inject(FavoritesListFragment favoritesListFragment) {
    injectFavoritesListFragment(favoritesListFragment);
  }

  @Override
  public void inject(CookbookListFragment cookbookListFragment) {
    injectCookbookListFragment(cookbookListFragment);
  }

  @Override
  public void inject(RecipesInCookbookFragment recipesInCookbookFragment) {
    injectRecipesInCookbookFragment(recipesInCookbookFragment);
  }

  @Override
  public void inject(CookbooksOfRecipeFragment cookbooksOfRecipeFragment) {
    injectCookbooksOfRecipeFragment(cookbooksOfRecipeFragment);
  }

  @Override
  public void inject(ShoppingListFragment shoppingListFragment) {
    injectShoppingListFragment(shoppingListFragment);
  }

  @Override
  public void injectContactFragment(ContactFragment contactFragment) {
    injectContactFragment2(contactFragment);
  }

  @Override
  public void injectFaqAdapter(FaqAdapter faqAdapter) {
    // Sets only the Picasso field on the FAQ adapter.
    injectFaqAdapter2(faqAdapter);
  }

  @Override
  public void injectFaqFragment(FaqFragment faqFragment) {
    injectFaqFragment2(faqFragment);
  }

  @Override
  public void injectFormularFragment(FormularFragment formularFragment) {
    injectFormularFragment2(formularFragment);
  }

  @Override
  public void injectPrivacyFragment(PrivacyFragment privacyFragment) {
    injectPrivacyFragment2(privacyFragment);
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
  public void inject(PackageListFragment packageListFragment) {
    // Injects trackers, content permissions and the recipe repository.
    injectPackageListFragment(packageListFragment);
  }

  @Override
  public void inject(PackageContentFragment packageContentFragment) {
    injectPackageContentFragment(packageContentFragment);
  }

  @Override
  public void inject(InformationPageFragment informationPageFragment) {
    injectInformationPageFragment(informationPageFragment);
  }

  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    injectSubscriptionFragment(subscriptionFragment);
  }

  // Gives every BaseFragment the shared AdUtils. Subclass injectors below call the same setter
  // first and then fill their own fields.
  private BaseFragment injectBaseFragment2(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Fills the BaseFragment field, then the tracker field declared on TrackedFragment.
  private TrackedFragment injectTrackedFragment2(TrackedFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    return instance;
  }

  // Same two steps as the TrackedFragment injector, using the toolbar variant's tracker setter.
  private TrackedToolbarFragment injectTrackedToolbarFragment2(
      TrackedToolbarFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    return instance;
  }

  // Mixes old and new data access: DatabaseHelper and the map-based factory alongside the cookbook
  // repository.
  private CookBookAddNewFragment injectCookBookAddNewFragment2(CookBookAddNewFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookAddNewFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    CookBookAddNewFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CookBookAddNewFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    CookBookAddNewFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    CookBookAddNewFragment_MembersInjector.injectCookbookRepository(instance, cookbookRepositoryProvider.get());
    return instance;
  }

  // Uses only the older path: DatabaseHelper and the map-based view model factory, with no
  // repository.
  private CookBookFragment injectCookBookFragment2(CookBookFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookBookFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CookBookFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    CookBookFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    CookBookFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    return instance;
  }

  // Adapters do not extend BaseFragment, so they get AdUtils through their own setter.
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

  private FavoriteRecipesAdapter injectFavoriteRecipesAdapter2(FavoriteRecipesAdapter instance) {
    FavoriteRecipesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Receives no tracker, unlike its cookbooks counterpart below.
  private FavoritesAllRecipesFragment injectFavoritesAllRecipesFragment2(
      FavoritesAllRecipesFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesAllRecipesFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FavoritesAllRecipesFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // Gets both DatabaseHelper and the new cookbook repository, as CookBookAddNewFragment does.
  private FavoritesCookbooksFragment injectFavoritesCookbooksFragment2(
      FavoritesCookbooksFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    FavoritesCookbooksFragment_MembersInjector.injectCookbookRepository(instance, cookbookRepositoryProvider.get());
    return instance;
  }

  private RecipesAdapter injectRecipesAdapter2(RecipesAdapter instance) {
    RecipesAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    RecipesAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private RecipesSearchResultAdapter injectRecipesSearchResultAdapter2(
      RecipesSearchResultAdapter instance) {
    RecipesSearchResultAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipesSearchResultAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Fills fields declared at three levels: BaseFragment, TrackedToolbarFragment and the fragment
  // itself.
  private RecipePackageGroupFragment injectRecipePackageGroupFragment2(
      RecipePackageGroupFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    RecipePackageGroupFragment_MembersInjector.injectMWebservice(instance, provideWebserviceProvider.get());
    RecipePackageGroupFragment_MembersInjector.injectMDatabaseHelper(instance, databaseHelperProvider.get());
    // Calls AppModule's static provide method with the stored module, skipping the context
    // Provider object.
    RecipePackageGroupFragment_MembersInjector.injectMContext(instance, AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
    RecipePackageGroupFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    // The fragment's own AdUtils setter receives the same cached instance that the BaseFragment
    // setter was given.
    RecipePackageGroupFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  private RecipesPackageGroupAdapter injectRecipesPackageGroupAdapter2(
      RecipesPackageGroupAdapter instance) {
    RecipesPackageGroupAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipesPackageGroupAdapter_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Sets the activity's fields from several subgraphs: view models, database, settings, tracking,
  // network and PUR.
  private MainActivity injectMainActivity2(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelFactory(instance, leckerViewModelFactoryProvider.get());
    // Takes the application directly from the stored AppModule rather than through the application
    // Provider.
    MainActivity_MembersInjector.injectLeckerApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MainActivity_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    MainActivity_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    MainActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    MainActivity_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    MainActivity_MembersInjector.injectWebservice(instance, provideWebserviceProvider.get());
    // The conductor factory and subscription control come from initializePur(), both cached, so
    // MainActivity shares them with PurStore.
    MainActivity_MembersInjector.injectPurConductorFactory(instance, providePurConductorFactoryProvider.get());
    MainActivity_MembersInjector.injectSubscriptionControl(instance, provideSubscriptionControlProvider.get());
    return instance;
  }

  // Gives the feed fragment its cached factory, which was built with the content API client,
  // content permissions, the database and Today.
  private FeedFragment injectFeedFragment(FeedFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FeedFragment_MembersInjector.injectViewModelFactory(instance, feedViewModelFactoryProvider.get());
    FeedFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Gives the search fragment a factory that needs only the database.
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SearchFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactoryProvider.get());
    SearchFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Receives two view model factories plus content permissions, both trackers, the cookbook order
  // and AppSettings, the widest set among the favourites screens.
  private FavoritesAndCookbooksFragment injectFavoritesAndCookbooksFragment(
      FavoritesAndCookbooksFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectFavoritesViewModelFactory(instance, favoritesViewModelFactoryProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectCookbookListViewModelFactory(instance, cookbookListViewModelFactoryProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectContentPermissionProvider(instance, provideContentPermissionsProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectCookbookOrder(instance, provideCookbookOrderProvider.get());
    FavoritesAndCookbooksFragment_MembersInjector.injectSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  // Content permissions come from a fresh get() on the uncached provider, like every other
  // permission injection here.
  private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    FavoritesListFragment_MembersInjector.injectPermissionProvider(instance, provideContentPermissionsProvider.get());
    FavoritesListFragment_MembersInjector.injectViewModelFactory(instance, favoritesViewModelFactoryProvider.get());
    return instance;
  }

  // Same shape as the favourites list injector, but with the cookbook list factory.
  private CookbookListFragment injectCookbookListFragment(CookbookListFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookbookListFragment_MembersInjector.injectPermissionProvider(instance, provideContentPermissionsProvider.get());
    CookbookListFragment_MembersInjector.injectViewModelFactory(instance, cookbookListViewModelFactoryProvider.get());
    return instance;
  }

  // Receives the recipes-in-cookbook factory, the tracker and content permissions.
  private RecipesInCookbookFragment injectRecipesInCookbookFragment(
      RecipesInCookbookFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    RecipesInCookbookFragment_MembersInjector.injectLeckerTracker(instance, provideLeckerTrackerProvider.get());
    RecipesInCookbookFragment_MembersInjector.injectViewModelFactory(instance, recipesInCookbookViewModelFactoryProvider.get());
    RecipesInCookbookFragment_MembersInjector.injectPermissionsProvider(instance, provideContentPermissionsProvider.get());
    return instance;
  }

  // Takes the recipe repository directly in addition to the factory, which is itself built from
  // both repositories.
  private CookbooksOfRecipeFragment injectCookbooksOfRecipeFragment(
      CookbooksOfRecipeFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    CookbooksOfRecipeFragment_MembersInjector.injectTracker(instance, provideLeckerTrackerProvider.get());
    CookbooksOfRecipeFragment_MembersInjector.injectViewModelFactory(instance, cookbooksOfRecipeViewModelFactoryProvider.get());
    CookbooksOfRecipeFragment_MembersInjector.injectRepository(instance, recipeRepositoryProvider.get());
    CookbooksOfRecipeFragment_MembersInjector.injectCookbookOrder(instance, provideCookbookOrderProvider.get());
    return instance;
  }

  // Sets the tracker through the TrackedFragment setter, then the shopping list factory.
  private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    ShoppingListFragment_MembersInjector.injectViewModelFactory(instance, shoppingListViewModelFactoryProvider.get());
    return instance;
  }

  // Sets only AdUtils, the toolbar tracker and the IOL tracker.
  private ContactFragment injectContactFragment2(ContactFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    ContactFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Adapters get no tracker. This one receives Picasso alone.
  private FaqAdapter injectFaqAdapter2(FaqAdapter instance) {
    FaqAdapter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private FaqFragment injectFaqFragment2(FaqFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FaqFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Adds the cached contact service on top of the usual toolbar fragment fields.
  private FormularFragment injectFormularFragment2(FormularFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    FormularFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    FormularFragment_MembersInjector.injectContactService(instance, contactServiceProvider.get());
    return instance;
  }

  // Gets the older Settings object, not AppSettings.
  private PrivacyFragment injectPrivacyFragment2(PrivacyFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    PrivacyFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    PrivacyFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // As with RecipePackageGroupFragment, the two AdUtils setters receive the same cached instance.
  private RecipePackageFragment injectRecipePackageFragment2(RecipePackageFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    RecipePackageFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    RecipePackageFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    return instance;
  }

  // Uses the TrackedFragment tracker setter together with the older Settings.
  private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SettingsFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    SettingsFragment_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  private PackageListFragment injectPackageListFragment(PackageListFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    PackageListFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    PackageListFragment_MembersInjector.injectContentPermissionsProvider(instance, provideContentPermissionsProvider.get());
    PackageListFragment_MembersInjector.injectRepository(instance, recipeRepositoryProvider.get());
    return instance;
  }

  // Beyond the repository, it also gets the newer cookbook DAO and the AppDatabase directly, so it
  // reads the database outside the repositories.
  private PackageContentFragment injectPackageContentFragment(PackageContentFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    PackageContentFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    PackageContentFragment_MembersInjector.injectContentPermissions(instance, provideContentPermissionsProvider.get());
    PackageContentFragment_MembersInjector.injectRepository(instance, recipeRepositoryProvider.get());
    PackageContentFragment_MembersInjector.injectCookbooks(instance, provideNewCookbookDaoProvider.get());
    PackageContentFragment_MembersInjector.injectDatabase(instance, provideDbProvider.get());
    return instance;
  }

  // Needs only AdUtils and the two trackers.
  private InformationPageFragment injectInformationPageFragment(
      InformationPageFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    InformationPageFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    return instance;
  }

  // Gets no tracker. It receives content permissions and the cached subscription control that
  // PurStore also holds.
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    SubscriptionFragment_MembersInjector.injectMContentPermissionsProvider(instance, provideContentPermissionsProvider.get());
    SubscriptionFragment_MembersInjector.injectMSubscriptionControl(instance, provideSubscriptionControlProvider.get());
    return instance;
  }

  // Combines the cached search-result factory with trackers and content permissions.
  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    TrackedToolbarFragment_MembersInjector.injectMLeckerTracker(instance, provideLeckerTrackerProvider.get());
    SearchResultFragment_MembersInjector.injectViewModelFactory(instance, searchResultViewModelFactoryProvider.get());
    SearchResultFragment_MembersInjector.injectIolTracker(instance, provideIOLTrackerProvider.get());
    SearchResultFragment_MembersInjector.injectContentPermissionsProvider(instance, provideContentPermissionsProvider.get());
    return instance;
  }

  @Override
  public void inject(ArticleScreenFragment articleScreenFragment) {
    injectArticleScreenFragment(articleScreenFragment);
  }

  // Fills the most fields of any injector here: the article factory, permissions, embed store,
  // both trackers, advertising id, sharing and Bring support.
  private ArticleScreenFragment injectArticleScreenFragment(ArticleScreenFragment instance) {
    BaseFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
    ArticleScreenFragment_MembersInjector.injectViewModelFactory(instance, articleViewModelFactoryProvider.get());
    ArticleScreenFragment_MembersInjector.injectContentPermissionsProvider(instance, provideContentPermissionsProvider.get());
    ArticleScreenFragment_MembersInjector.injectEmbedPermissionStore(instance, provideEmbedPermissionsRepositoryProvider.get());
    ArticleScreenFragment_MembersInjector.injectMTracker(instance, provideLeckerTrackerProvider.get());
    ArticleScreenFragment_MembersInjector.injectMIvwTracker(instance, provideIOLTrackerProvider.get());
    ArticleScreenFragment_MembersInjector.injectMAdvertisingId(instance, advertisingIdProvider.get());
    ArticleScreenFragment_MembersInjector.injectSharingSupport(instance, sharingSupportProvider.get());
    ArticleScreenFragment_MembersInjector.injectMBringSupport(instance, bringSupportProvider.get());
    return instance;
  }

  // Collects modules before build(). Each setter rejects null, and modules left unset are
  // defaulted inside build().
  public static final class Builder {
    private AdUtilsModule adUtilsModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private SettingsModule settingsModule;

    private TrackingModule trackingModule;

    private PicassoModule picassoModule;

    private PurModule purModule;

    /**
     * Private: callers get a Builder only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so an unset module can only
     * come from never calling this setter.
     */
    public Builder adUtilsModule(AdUtilsModule adUtilsModule) {
      this.adUtilsModule = Preconditions.checkNotNull(adUtilsModule);
      return this;
    }

    /**
     * The one module build() will not create itself, so skipping this setter makes build() fail.
     */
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
     * A module set here replaces the default PurModule that build() would otherwise create.
     */
    public Builder purModule(PurModule purModule) {
      this.purModule = Preconditions.checkNotNull(purModule);
      return this;
    }

    /**
     * For example, with only appModule set, each of the other seven fields gets a new default
     * module. Those defaults stay in the Builder fields, so a second build() reuses them.
     */
    public AppComponent build() {
      if (adUtilsModule == null) {
        this.adUtilsModule = new AdUtilsModule();
      }
      // Throws IllegalStateException when appModule was never set. No default exists, because the
      // application and its context come from this module.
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
      if (purModule == null) {
        this.purModule = new PurModule();
      }
      // Each call creates a separate component with its own cached singletons, even when both are
      // built from this same Builder and its modules.
      return new DaggerAppComponent(adUtilsModule, appModule, databaseModule, networkModule, settingsModule, trackingModule, picassoModule, purModule);
    }
  }
}
