/*
 * Room implementation of FavoriteRecipeDao over the FavoriteRecipe table. The delete path reuses
 * one compiled statement kept for the DAO's lifetime: it binds the id and runs the statement
 * inside a transaction. The load path acquires a pooled query, reads the cursor into
 * FavoriteRecipe objects, and releases both the cursor and the query when it is done.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecipeDao_Impl implements FavoriteRecipeDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteRecipe;

  public FavoriteRecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement is compiled on first use and shared across calls; each acquire must be paired
    // with a release so the statement can be reused.
    this.__preparedStmtOfDeleteFavoriteRecipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecipe where recipeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteFavoriteRecipe(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteRecipe.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "recipeId = NULL" is never true in SQL, so nothing is deleted, not
    // even rows whose recipeId is null.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The single delete runs in a transaction so it commits as one unit; if executeUpdateDelete
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteRecipe.release(_stmt);
    }
  }

  @Override
  public List<FavoriteRecipe> loadAllFavoriteRecipe() {
    final String _sql = "select * from FavoriteRecipe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final List<FavoriteRecipe> _result = new ArrayList<FavoriteRecipe>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteRecipe _item;
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        _item = new FavoriteRecipe(_tmpRecipeId);
        // id is assigned after construction because the constructor takes only recipeId.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when an exception is thrown; an empty table skips the loop and returns an empty
      // list.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because both columns map straight to int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
