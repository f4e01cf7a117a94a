/*
 * Implements FavoritesMigrationDao against a RoomDatabase with two operations on the
 * FavoritesMigration table: removing every row and reading every row back as objects. The delete
 * reuses one shared compiled statement, acquired before and released after each call, and commits
 * inside a transaction. The read acquires a pooled query, maps each cursor row to a
 * FavoritesMigration, and closes the cursor and releases the query in a finally block whether or
 * not mapping throws.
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

public final class FavoritesMigrationDao_Impl implements FavoritesMigrationDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMigrated;

  public FavoritesMigrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The delete statement is compiled once per DAO instance and handed out through
    // acquire/release, so repeated calls reuse it.
    this.__preparedStmtOfDeleteAllMigrated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoritesMigration";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllMigratedFavoritedRecipes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMigrated.acquire();
    // The commit happens only if setTransactionSuccessful is reached; if executeUpdateDelete
    // throws, endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even after a failure, so the next call
      // can acquire it again.
      __preparedStmtOfDeleteAllMigrated.release(_stmt);
    }
  }

  @Override
  public List<FavoritesMigration> loadAllMigratedFavorites() {
    final String _sql = "select * from FavoritesMigration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      // The list is presized to the cursor's row count; an empty table yields an empty list, not
      // null.
      final List<FavoritesMigration> _result = new ArrayList<FavoritesMigration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoritesMigration _item;
        final String _tmpRecipeId;
        // A NULL recipeId column becomes a null field rather than an exception.
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        _item = new FavoritesMigration(_tmpRecipeId);
        // The id is set after construction because the constructor takes only the recipeId.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, so this is always an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
