/*
 * Dagger component interface that joins the listed modules into one application-wide object graph
 * and exposes members-injection methods for activities, fragments and adapters. When one of these
 * methods is called, the generated implementation builds each dependency that object asks for from
 * the module bindings and sets its injectable fields and methods. AppModule has only a constructor
 * that takes the application, so the generated builder must be given an instance of it before the
 * component can be created. Injected fields on a screen or adapter stay unset until the matching
 * method here has been called on that instance.
 */
package com.cyrolio.leckertagesrezepte;

import com.cyrolio.leckertagesrezepte.base.BaseActivity;
import com.cyrolio.leckertagesrezepte.base.BaseFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedFragment;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.database.DatabaseModule;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipesPackageGroupAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageGroupFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookFragment;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter;
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbookListOfRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteRecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAllRecipesFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.RecipesAdapter;
import com.cyrolio.leckertagesrezepte.screen.search.RecipesSearchResultAdapter;
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment;
import com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment;
import com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment;
import com.cyrolio.leckertagesrezepte.settings.SettingsModule;
import com.cyrolio.leckertagesrezepte.tracking.TrackingModule;
import com.cyrolio.leckertagesrezepte.util.AdUtilsModule;
import com.cyrolio.leckertagesrezepte.util.PicassoModule;

import com.cyrolio.leckertagesrezepte.screen.cookbook.CookbooksOfRecipeFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.CookbookListFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesListFragment;
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookFragment;
import com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment;

import com.cyrolio.leckertagesrezepte.screen.consent.SubscriptionFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.ContactFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.FaqFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.FormularFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.PrivacyFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.RecipePackageFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageContentFragment;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton is the component's scope: any binding in the listed modules marked Singleton is
 * created once per component instance and then reused, so separate component instances do not
 * share those objects.
 */
@Singleton
@Component(modules = {AdUtilsModule.class, AppModule.class, DatabaseModule.class, NetworkModule.class, SettingsModule.class, TrackingModule.class, ViewModelModule.class, PicassoModule.class, PurModule.class})
public interface AppComponent {
    // Dagger picks members-injection by the parameter's declared type, not by the method name, so
    // passing a subclass here injects only the members declared in BaseActivity and its
    // supertypes.
    void injectBaseActivity(BaseActivity baseActivity);

    void injectBaseFragment(BaseFragment baseFragment);

    // A method for the exact concrete type is what lets Dagger inject the fields declared on that
    // type itself, not only those it inherits.
    void injectMainActivity(MainActivity mainActivity);

    void injectRecipesPackageGroupAdapter(RecipesPackageGroupAdapter recipesPackageGroupAdapter);

    void injectRecipePackageGroupFragment(RecipePackageGroupFragment recipePackageGroupFragment);

    void injectCookBookAddNewFragment(CookBookAddNewFragment cookBookAddNewFragment);

    void injectCookBookFragment(CookBookFragment cookBookFragment);

    void injectCookBooksFavoritesAdapter(CookBooksFavoritesAdapter cookBooksFavoritesAdapter);

    void injectCookbookListOfRecipesAdapter(CookbookListOfRecipesAdapter cookbookListOfRecipesAdapter);

    void injectFavoriteRecipesAdapter(FavoriteRecipesAdapter favoriteRecipesAdapter);

    void injectFavoritesAllRecipesFragment(FavoritesAllRecipesFragment favoritesAllRecipesFragment);

    void injectFavoritesCookbooksFragment(FavoritesCookbooksFragment favoritesCookbooksFragment);

    void injectRecipesAdapter(RecipesAdapter recipesAdapter);

    void injectRecipesSearchResultAdapter(RecipesSearchResultAdapter recipesSearchResultAdapter);

    // Like the base-class methods above, this injects only what TrackedFragment and its supertypes
    // declare; any subclass with its own injected fields needs its own method.
    void injectTrackedFragment(TrackedFragment trackedFragment);

    void injectTrackedToolbarFragment(TrackedToolbarFragment trackedToolbarFragment);

    // The overloaded inject methods can coexist because each takes a different parameter type, and
    // Dagger resolves them by that type just as it does the named methods.
    void inject(FeedFragment feedFragment);

    void inject(SearchFragment searchFragment);

    void inject(SearchResultFragment searchResultFragment);

    void inject(FavoritesAndCookbooksFragment favoritesAndCookbooksFragment);

    void inject(FavoritesListFragment favoritesListFragment);

    void inject(CookbookListFragment cookbookListFragment);

    void inject(RecipesInCookbookFragment recipesInCookbookFragment);

    void inject(CookbooksOfRecipeFragment cookbooksOfRecipeFragment);

    void inject(ShoppingListFragment shoppingListFragment);

    // A new screen or adapter with injected fields needs a method here for its exact class;
    // without one its fields are never set.
    void injectContactFragment(ContactFragment contactFragment);

    void injectFaqAdapter(FaqAdapter faqAdapter);

    void injectFaqFragment(FaqFragment faqFragment);

    void injectFormularFragment(FormularFragment formularFragment);

    void injectPrivacyFragment(PrivacyFragment privacyFragment);

    void injectRecipePackageFragment(RecipePackageFragment recipePackageFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void inject(PackageListFragment packageListFragment);

    void inject(PackageContentFragment packageContentFragment);

    void inject(InformationPageFragment informationPageFragment);

    void inject(SubscriptionFragment subscriptionFragment);

    void inject(ArticleScreenFragment articleScreenFragment);
}
