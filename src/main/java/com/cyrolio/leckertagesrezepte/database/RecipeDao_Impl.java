/*
 * Room implementation of RecipeDao over the recipe table. Its update adapter matches rows by id
 * together with is_search_result, so one recipe id can have a search-result row and a non-search
 * row. Writes go through an insertion adapter, an update adapter and three shared statements, and
 * each runs inside its own transaction. Both entity writes fill the 23 columns through bindRecipe.
 * List and single reads turn each cursor row into a Recipe through one converter and release their
 * statement afterwards. The two LiveData reads instead rerun their query whenever the invalidation
 * tracker reports a change to recipe.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the older generation's recipe table, as the @Query text of RecipeDao names it.
 * From11To12 drops that table, so at version 17 nothing reaches these statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDao_Impl implements RecipeDao {
  // The database whose transactions wrap every write and whose invalidation tracker drives the
  // LiveData reads.
  private final RoomDatabase __db;

  // INSERT OR REPLACE deletes a row that clashes on a key or unique constraint and writes the new
  // one, so insertRecipe also overwrites.
  private final EntityInsertionAdapter<Recipe> __insertionAdapterOfRecipe;

  // Rewrites every column of the row found by the entity's own id and search flag.
  private final EntityDeletionOrUpdateAdapter<Recipe> __updateAdapterOfRecipe;

  // Shared statements are compiled once and reused. acquire hands out the cached statement and
  // release returns it, so each use pairs the two in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecipesNotToBeInNextSearchResult;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecipe;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipe;

  // Only builds the adapters and statement holders. No SQL is compiled until a statement is first
  // acquired.
  public RecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipe = new EntityInsertionAdapter<Recipe>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recipe` (`id`,`title`,`production_date`,`dish_type`,`serving_quantity`,`cooking_time`,`difficulty`,`isFavorite`,`image_id`,`date_added_to_fav`,`is_search_result`,`is_last_search`,`calories`,`carbohydrate`,`protein`,`fat`,`nutrition_portion`,`serving_unit`,`teaser`,`is_static_json_recipe`,`share_url`,`ingredients`,`instructions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recipe value) {
        bindRecipe(stmt, value);
      }
    };
    this.__updateAdapterOfRecipe = new EntityDeletionOrUpdateAdapter<Recipe>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by the whole key, id and is_search_result (parameters 24 and 25).
        return "UPDATE OR REPLACE `recipe` SET `id` = ?,`title` = ?,`production_date` = ?,`dish_type` = ?,`serving_quantity` = ?,`cooking_time` = ?,`difficulty` = ?,`isFavorite` = ?,`image_id` = ?,`date_added_to_fav` = ?,`is_search_result` = ?,`is_last_search` = ?,`calories` = ?,`carbohydrate` = ?,`protein` = ?,`fat` = ?,`nutrition_portion` = ?,`serving_unit` = ?,`teaser` = ?,`is_static_json_recipe` = ?,`share_url` = ?,`ingredients` = ?,`instructions` = ? WHERE `id` = ? AND `is_search_result` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recipe value) {
        // Columns 1 to 23 are the SET values, and 24 and 25 feed the WHERE. SET and WHERE get the
        // same id and flag, so the row keeps its key, and an entity whose id and flag match no
        // stored row updates nothing.
        bindRecipe(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
        stmt.bindLong(25, value.isSearchedRecipe() ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateRecipesNotToBeInNextSearchResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with both flags at 1 change. After this runs, loadSearchedRecipes yields an
        // empty list until new search results are stored with is_last_search = 1.
        final String _query = "update recipe set is_last_search = 0/*false*/ where is_search_result = 1/*true*/ and is_last_search = 1/*true*/";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A recipe stored both as a search result and outside the results has
        // both rows changed.
        final String _query = "update recipe set isFavorite = ?, date_added_to_fav = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps any row with a positive date_added_to_fav: a row at 0 is deleted, while one at 5
        // stays.
        final String _query = "delete from recipe where id = ? and date_added_to_fav <= 0";
        return _query;
      }
    };
  }

  // Binds the 23 columns in the order of the insert and update statements.
  private static void bindRecipe(SupportSQLiteStatement stmt, Recipe value) {
    // Strings bind NULL when the getter returns null. Numbers bind as they are and booleans as 1
    // or 0, so isFavorite true becomes 1 in column 8.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getProductionDate() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProductionDate());
    }
    if (value.getDishType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDishType());
    }
    stmt.bindLong(5, value.getServingQuantity());
    stmt.bindLong(6, value.getCookingTime());
    stmt.bindLong(7, value.getDifficulty());
    stmt.bindLong(8, value.isFavorite() ? 1 : 0);
    if (value.getImageId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getImageId());
    }
    // Column 10 carries date_added_to_fav, the value that ordering, paging and deleteRecipe all
    // read.
    stmt.bindLong(10, value.getDateAddedToFavorites());
    stmt.bindLong(11, value.isSearchedRecipe() ? 1 : 0);
    stmt.bindLong(12, value.isLastSearch() ? 1 : 0);
    stmt.bindLong(13, value.getCalories());
    stmt.bindLong(14, value.getCarbohydrate());
    stmt.bindLong(15, value.getProtein());
    stmt.bindLong(16, value.getFat());
    if (value.getNutritionPortion() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getNutritionPortion());
    }
    if (value.getServingUnit() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getServingUnit());
    }
    if (value.getTeaser() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getTeaser());
    }
    stmt.bindLong(20, value.isStaticJsonRecipe() ? 1 : 0);
    if (value.getShareUrl() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getShareUrl());
    }
    if (value.getIngredients() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getIngredients());
    }
    if (value.getInstructions() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getInstructions());
    }
  }

  @Override
  public void insertRecipe(final Recipe recipe) {
    // Blocking call that Room rejects inside a suspending transaction. The single insert still
    // runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecipe.insert(recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecipe(final Recipe recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method drops it. A recipe with no
      // matching row passes without any signal.
      __updateAdapterOfRecipe.handle(recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecipesNotToBeInNextSearchResult() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecipesNotToBeInNextSearchResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecipesNotToBeInNextSearchResult.release(_stmt);
    }
  }

  // Returns the count from executeUpdateDelete. It is 0 when no row has the id and 2 when both a
  // search row and a non-search row exist.
  @Override
  public int updateRecipe(final String id, final boolean isFavorite, final long dateAdded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecipe.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dateAdded);
    _argIndex = 3;
    // A null id binds NULL, and id = NULL is never true in SQL, so the update then changes 0 rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecipe.release(_stmt);
    }
  }

  @Override
  public void deleteRecipe(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipe.acquire();
    int _argIndex = 1;
    // As in updateRecipe, a null id matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecipe.release(_stmt);
    }
  }

  // There is no ORDER BY, so when both rows of a recipe exist, the one returned is whichever
  // SQLite yields first. No matching row gives null.
  @Override
  public Recipe loadRecipeById(final String id) {
    final String _sql = "select * from recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Recipe _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyrolioLeckertagesrezepteDatabaseRecipe(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Recipe> loadFirstThreeRecipes() {
    // Returns up to three non-search rows, newest date_added_to_fav first. This is the first page
    // for loadNextDateRecipes.
    final String _sql = "select * from recipe where is_search_result = 0/*false*/ order by date_added_to_fav DESC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public List<Recipe> loadNextDateRecipes(final String dateAdded) {
    // Next page: pass the date of the last recipe already shown. The query returns up to three
    // non-search rows whose date compares below it, in the same order.
    final String _sql = "select * from recipe where is_search_result = 0/*false*/ and date_added_to_fav < ? order by date_added_to_fav DESC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateAdded == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateAdded);
    }
    return __queryList(_statement);
  }

  @Override
  public List<Recipe> loadFavoriteRecipesOrderedByDate(final boolean isFavorite) {
    // isFavorite is bound as 1 or 0, so false lists the non-search rows that are not favourites.
    final String _sql = "select * from recipe where is_search_result = 0/*false*/ and isFavorite = ? order by date_added_to_fav DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __queryList(_statement);
  }

  @Override
  public LiveData<List<Recipe>> loadSearchedRecipes() {
    // Both flags must be 1. DISTINCT over every column collapses only rows that are identical in
    // all 23 columns.
    final String _sql = "select DISTINCT * from recipe where is_search_result = 1/*true*/ and is_last_search = 1/*true*/";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __liveList(_statement);
  }

  @Override
  public LiveData<List<Recipe>> loadRecipesOfTheDay() {
    // Returns every non-search row, in no set order.
    final String _sql = "select DISTINCT * from recipe where is_search_result = 0/*false*/";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __liveList(_statement);
  }

  // Shared by the three list queries. It blocks, then closes the cursor and releases the statement
  // in finally, so each RoomSQLiteQuery is used once.
  private List<Recipe> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. An empty result gives an empty list, never null.
      final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyrolioLeckertagesrezepteDatabaseRecipe(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private LiveData<List<Recipe>> __liveList(final RoomSQLiteQuery _statement) {
    // The LiveData observes only the recipe table, and false means the query does not run inside a
    // transaction. Room calls the Callable on a background thread while the LiveData is active,
    // and again after each change to recipe.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recipe"}, false, new Callable<List<Recipe>>() {
      @Override
      public List<Recipe> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comCyrolioLeckertagesrezepteDatabaseRecipe(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement serves every rerun, so it cannot be released after one call. It is
      // returned to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column indices are looked up by name for each row, so the column order of select * does not
  // matter. A missing column throws.
  private Recipe __entityCursorConverter_comCyrolioLeckertagesrezepteDatabaseRecipe(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(cursor, "production_date");
    final int _cursorIndexOfDishType = CursorUtil.getColumnIndexOrThrow(cursor, "dish_type");
    final int _cursorIndexOfServingQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "serving_quantity");
    final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(cursor, "cooking_time");
    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(cursor, "difficulty");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
    final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
    final int _cursorIndexOfDateAddedToFav = CursorUtil.getColumnIndexOrThrow(cursor, "date_added_to_fav");
    final int _cursorIndexOfIsSearchResult = CursorUtil.getColumnIndexOrThrow(cursor, "is_search_result");
    final int _cursorIndexOfIsLastSearch = CursorUtil.getColumnIndexOrThrow(cursor, "is_last_search");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
    final int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
    final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
    final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
    final int _cursorIndexOfNutritionPortion = CursorUtil.getColumnIndexOrThrow(cursor, "nutrition_portion");
    final int _cursorIndexOfServingUnit = CursorUtil.getColumnIndexOrThrow(cursor, "serving_unit");
    final int _cursorIndexOfTeaser = CursorUtil.getColumnIndexOrThrow(cursor, "teaser");
    final int _cursorIndexOfIsStaticJsonRecipe = CursorUtil.getColumnIndexOrThrow(cursor, "is_static_json_recipe");
    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "share_url");
    final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(cursor, "ingredients");
    final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(cursor, "instructions");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpProductionDate;
    if (cursor.isNull(_cursorIndexOfProductionDate)) {
      _tmpProductionDate = null;
    } else {
      _tmpProductionDate = cursor.getString(_cursorIndexOfProductionDate);
    }
    final String _tmpDishType;
    if (cursor.isNull(_cursorIndexOfDishType)) {
      _tmpDishType = null;
    } else {
      _tmpDishType = cursor.getString(_cursorIndexOfDishType);
    }
    final int _tmpServingQuantity = cursor.getInt(_cursorIndexOfServingQuantity);
    final int _tmpCookingTime = cursor.getInt(_cursorIndexOfCookingTime);
    final int _tmpDifficulty = cursor.getInt(_cursorIndexOfDifficulty);
    // Any non-zero value reads as true, so a stored 2 gives isFavorite true.
    final boolean _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite) != 0;
    final String _tmpImageId;
    if (cursor.isNull(_cursorIndexOfImageId)) {
      _tmpImageId = null;
    } else {
      _tmpImageId = cursor.getString(_cursorIndexOfImageId);
    }
    final long _tmpDateAddedToFav = cursor.getLong(_cursorIndexOfDateAddedToFav);
    final boolean _tmpIsSearchResult = cursor.getInt(_cursorIndexOfIsSearchResult) != 0;
    final boolean _tmpIsLastSearch = cursor.getInt(_cursorIndexOfIsLastSearch) != 0;
    final int _tmpCalories = cursor.getInt(_cursorIndexOfCalories);
    final int _tmpCarbohydrate = cursor.getInt(_cursorIndexOfCarbohydrate);
    final int _tmpProtein = cursor.getInt(_cursorIndexOfProtein);
    final int _tmpFat = cursor.getInt(_cursorIndexOfFat);
    final String _tmpNutritionPortion;
    if (cursor.isNull(_cursorIndexOfNutritionPortion)) {
      _tmpNutritionPortion = null;
    } else {
      _tmpNutritionPortion = cursor.getString(_cursorIndexOfNutritionPortion);
    }
    final String _tmpServingUnit;
    if (cursor.isNull(_cursorIndexOfServingUnit)) {
      _tmpServingUnit = null;
    } else {
      _tmpServingUnit = cursor.getString(_cursorIndexOfServingUnit);
    }
    final String _tmpTeaser;
    if (cursor.isNull(_cursorIndexOfTeaser)) {
      _tmpTeaser = null;
    } else {
      _tmpTeaser = cursor.getString(_cursorIndexOfTeaser);
    }
    final boolean _tmpIsStaticJsonRecipe = cursor.getInt(_cursorIndexOfIsStaticJsonRecipe) != 0;
    final String _tmpShareUrl;
    if (cursor.isNull(_cursorIndexOfShareUrl)) {
      _tmpShareUrl = null;
    } else {
      _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
    }
    final String _tmpIngredients;
    if (cursor.isNull(_cursorIndexOfIngredients)) {
      _tmpIngredients = null;
    } else {
      _tmpIngredients = cursor.getString(_cursorIndexOfIngredients);
    }
    final String _tmpInstructions;
    if (cursor.isNull(_cursorIndexOfInstructions)) {
      _tmpInstructions = null;
    } else {
      _tmpInstructions = cursor.getString(_cursorIndexOfInstructions);
    }
    // The constructor order differs from the column order: servingUnit follows servingQuantity,
    // and isLastSearch comes after shareUrl.
    final Recipe _entity = new Recipe(_tmpId,_tmpTitle,_tmpProductionDate,_tmpDishType,_tmpServingQuantity,_tmpServingUnit,_tmpCookingTime,_tmpDifficulty,_tmpIsFavorite,_tmpImageId,_tmpIsSearchResult,_tmpCalories,_tmpCarbohydrate,_tmpProtein,_tmpFat,_tmpNutritionPortion,_tmpTeaser,_tmpIsStaticJsonRecipe,_tmpShareUrl,_tmpIsLastSearch,_tmpIngredients,_tmpInstructions);
    // date_added_to_fav is not a constructor argument, so it is set afterwards. Without this line
    // the stored date would not reach the entity.
    _entity.setDateAddedToFavorites(_tmpDateAddedToFav);
    return _entity;
  }
}
