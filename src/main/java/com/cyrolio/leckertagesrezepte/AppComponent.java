package com.cyrolio.leckertagesrezepte;

import com.cyrolio.leckertagesrezepte.base.BaseActivity;
import com.cyrolio.leckertagesrezepte.base.BaseFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.MoreOptionsFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookListOfRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.detailscreen.DetailFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.DataProtectionFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ImprintFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFeedAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.TermsFragment;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule;
import com.cyrolio.leckertagesrezepte.util.AdUtilsModule;
import com.cyrolio.leckertagesrezepte.util.PicassoModule;
import com.cyrolio.leckertagesrezepte.util.RecipeDownloadService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AdUtilsModule.class, AppModule.class, DatabaseModule.class, NetworkModule.class, SettingsModule.class, TrackingModule.class, ViewModelModule.class, PicassoModule.class})
public interface AppComponent {
    // Dagger injects only the members of the declared parameter type. Passing a subclass here
    // fills BaseActivity's fields but not fields the subclass declares, which is why MainActivity
    // has its own method below.
    void injectBaseActivity(BaseActivity baseActivity);

    // The same rule applies here: fields declared in a BaseFragment subclass stay null unless that
    // subclass has its own method in this interface.
    void injectBaseFragment(BaseFragment baseFragment);

    void injectContactFragment(ContactFragment contactFragment);

    void injectCookBookAddNewFragment(CookBookAddNewFragment cookBookAddNewFragment);

    void injectCookBookFragment(CookBookFragment cookBookFragment);

    void injectCookBookListOfRecipesFragment(CookBookListOfRecipesFragment cookBookListOfRecipesFragment);

    // Dagger does not create adapters through this component, so whoever constructs one must call
    // this method before the adapter's injected fields are used.
    void injectCookBooksFavoritesAdapter(CookBooksFavoritesAdapter cookBooksFavoritesAdapter);

    void injectCookbookListOfRecipesAdapter(CookbookListOfRecipesAdapter cookbookListOfRecipesAdapter);

    void injectDataProtectionFragment(DataProtectionFragment dataProtectionFragment);

    void injectDetailFragment(DetailFragment detailFragment);

    void injectFaqAdapter(FaqAdapter faqAdapter);

    void injectFaqFragment(FaqFragment faqFragment);

    void injectFavoriteRecipesAdapter(FavoriteRecipesAdapter favoriteRecipesAdapter);

    void injectFavoritesAllRecipesFragment(FavoritesAllRecipesFragment favoritesAllRecipesFragment);

    void injectFavoritesCookbooksFragment(FavoritesCookbooksFragment favoritesCookbooksFragment);

    void injectFavoritesFragment(FavoritesFragment favoritesFragment);

    void injectFeedFragment(FeedFragment feedFragment);

    void injectFormularFragment(FormularFragment formularFragment);

    void injectImprintFragment(ImprintFragment imprintFragment);

    void injectMainActivity(MainActivity mainActivity);

    void injectMoreOptionsFragment(MoreOptionsFragment moreOptionsFragment);

    void injectPrivacyFragment(PrivacyFragment privacyFragment);

    // A service is instantiated by the system, not by Dagger, so it must call this method itself
    // before touching its injected fields.
    void injectRecipeDownloadService(RecipeDownloadService recipeDownloadService);

    void injectRecipePackageFragment(RecipePackageFragment recipePackageFragment);

    void injectRecipePackageGroupFragment(RecipePackageGroupFragment recipePackageGroupFragment);

    void injectRecipesAdapter(RecipesAdapter recipesAdapter);

    void injectRecipesPackageFeedAdapter(RecipePackageFeedAdapter recipePackageFeedAdapter);

    void injectRecipesPackageGroupAdapter(RecipesPackageGroupAdapter recipesPackageGroupAdapter);

    void injectRecipesSearchResultAdapter(RecipesSearchResultAdapter recipesSearchResultAdapter);

    void injectSearchFragment(SearchFragment searchFragment);

    void injectSearchResultFragment(SearchResultFragment searchResultFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectShoppingListFragment(ShoppingListFragment shoppingListFragment);

    void injectTermsFragment(TermsFragment termsFragment);

    // TrackedFragment and TrackedToolbarFragment each need their own entry. A subclass of either
    // one gets only the fields declared on the type that is passed in.
    void injectTrackedFragment(TrackedFragment trackedFragment);

    void injectTrackedToolbarFragment(TrackedToolbarFragment trackedToolbarFragment);
}
