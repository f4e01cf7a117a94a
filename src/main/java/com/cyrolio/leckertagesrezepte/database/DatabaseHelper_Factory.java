/*
 * Dagger factory that builds DatabaseHelper objects from ten providers: nine DAO providers and one
 * Settings provider. The providers are captured once, through the constructor or create, and kept
 * in final fields. Each call to get pulls one value from every provider and passes them to
 * newInstance, which runs the DatabaseHelper constructor. Nothing is cached here, so every get
 * yields a new helper; whether the DAOs inside are shared depends on how the providers handed in
 * are scoped.
 */
package com.cyrolio.leckertagesrezepte.database;

import com.cyrolio.leckertagesrezepte.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  /**
   * A provider is kept rather than a DAO, so resolving the dependency waits until get runs.
   */
  private final Provider<RecipeDao> recipeDaoProvider;

  private final Provider<IngredientRecordDao> ingredientRecordDaoProvider;

  private final Provider<InstructionRecordDao> instructionRecordDaoProvider;

  private final Provider<CookBookDao> cookBookDaoProvider;

  private final Provider<CookBookNameDao> cookBookNameDaoProvider;

  private final Provider<SearchTextDao> searchTextDaoProvider;

  private final Provider<IngredientRecordShoppingDao> ingredientRecordShoppingDaoProvider;

  private final Provider<FavoritesMigrationDao> favoritesMigrationDaoProvider;

  private final Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no DAO and
   * touches no database.
   */
  public DatabaseHelper_Factory(Provider<RecipeDao> recipeDaoProvider,
      Provider<IngredientRecordDao> ingredientRecordDaoProvider,
      Provider<InstructionRecordDao> instructionRecordDaoProvider,
      Provider<CookBookDao> cookBookDaoProvider,
      Provider<CookBookNameDao> cookBookNameDaoProvider,
      Provider<SearchTextDao> searchTextDaoProvider,
      Provider<IngredientRecordShoppingDao> ingredientRecordShoppingDaoProvider,
      Provider<FavoritesMigrationDao> favoritesMigrationDaoProvider,
      Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider, Provider<Settings> settingsProvider) {
    this.recipeDaoProvider = recipeDaoProvider;
    this.ingredientRecordDaoProvider = ingredientRecordDaoProvider;
    this.instructionRecordDaoProvider = instructionRecordDaoProvider;
    this.cookBookDaoProvider = cookBookDaoProvider;
    this.cookBookNameDaoProvider = cookBookNameDaoProvider;
    this.searchTextDaoProvider = searchTextDaoProvider;
    this.ingredientRecordShoppingDaoProvider = ingredientRecordShoppingDaoProvider;
    this.favoritesMigrationDaoProvider = favoritesMigrationDaoProvider;
    this.favoriteRecipeDaoProvider = favoriteRecipeDaoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Providers are called in argument order, each once per get. If one throws, the build stops
    // before DatabaseHelper is constructed, and values already fetched are not used.
    return newInstance(recipeDaoProvider.get(), ingredientRecordDaoProvider.get(), instructionRecordDaoProvider.get(), cookBookDaoProvider.get(), cookBookNameDaoProvider.get(), searchTextDaoProvider.get(), ingredientRecordShoppingDaoProvider.get(), favoritesMigrationDaoProvider.get(), favoriteRecipeDaoProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry point matching the constructor; it returns a factory bound to the given
   * providers.
   */
  public static DatabaseHelper_Factory create(Provider<RecipeDao> recipeDaoProvider,
      Provider<IngredientRecordDao> ingredientRecordDaoProvider,
      Provider<InstructionRecordDao> instructionRecordDaoProvider,
      Provider<CookBookDao> cookBookDaoProvider,
      Provider<CookBookNameDao> cookBookNameDaoProvider,
      Provider<SearchTextDao> searchTextDaoProvider,
      Provider<IngredientRecordShoppingDao> ingredientRecordShoppingDaoProvider,
      Provider<FavoritesMigrationDao> favoritesMigrationDaoProvider,
      Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider, Provider<Settings> settingsProvider) {
    return new DatabaseHelper_Factory(recipeDaoProvider, ingredientRecordDaoProvider, instructionRecordDaoProvider, cookBookDaoProvider, cookBookNameDaoProvider, searchTextDaoProvider, ingredientRecordShoppingDaoProvider, favoritesMigrationDaoProvider, favoriteRecipeDaoProvider, settingsProvider);
  }

  /**
   * Builds a helper from dependencies that are already resolved and skips the providers. get
   * delegates here, so both paths construct the helper the same way.
   */
  public static DatabaseHelper newInstance(RecipeDao recipeDao,
      IngredientRecordDao ingredientRecordDao, InstructionRecordDao instructionRecordDao,
      CookBookDao cookBookDao, CookBookNameDao cookBookNameDao, SearchTextDao searchTextDao,
      IngredientRecordShoppingDao ingredientRecordShoppingDao,
      FavoritesMigrationDao favoritesMigrationDao, FavoriteRecipeDao favoriteRecipeDao,
      Settings settings) {
    return new DatabaseHelper(recipeDao, ingredientRecordDao, instructionRecordDao, cookBookDao, cookBookNameDao, searchTextDao, ingredientRecordShoppingDao, favoritesMigrationDao, favoriteRecipeDao, settings);
  }
}
