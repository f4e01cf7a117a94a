/*
 * Dagger module that registers each listed ViewModel under its own class in a multibound map, so
 * the graph can supply a map from ViewModel class to instance, or to a Provider of it. Each
 * concrete ViewModel must itself be buildable by Dagger, and two entries with the same key fail at
 * compile time.
 */
package com.cyrolio.leckertagesrezepte;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.LeckerViewModelFactory;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipeDetailsViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.RecipesViewModel;
import com.cyrolio.leckertagesrezepte.viewmodel.SearchResultsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(RecipesViewModel.class)
    abstract ViewModel bindRecipeViewModel(RecipesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CookBooksViewModel.class)
    abstract ViewModel bindCookBooksViewModel(CookBooksViewModel cookBooksViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RecipeDetailsViewModel.class)
    abstract ViewModel bindRecipeDetailsViewModel(RecipeDetailsViewModel recipeDetailsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchResultsViewModel.class)
    abstract ViewModel bindSearchResultsViewModel(SearchResultsViewModel searchResultsViewModel);

    /**
     * Any request for ViewModelProvider.Factory is met with a LeckerViewModelFactory that Dagger
     * builds; Binds only aliases the type and adds no instance of its own.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(LeckerViewModelFactory leckerViewModelFactory);
}
