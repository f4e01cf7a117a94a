/*
 * Implements CookBookDao on a Room database: the constructor prepares one insertion adapter and
 * three reusable statements, and each method binds its arguments, runs them and maps the results.
 * Writes acquire a shared statement, execute it inside a transaction, and release it in finally.
 * Reads acquire a pooled RoomSQLiteQuery, copy the cursor rows into a new list, then close the
 * cursor and release the query. A null String argument binds SQL NULL, so an equality filter
 * matches no row.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CookBookDao_Impl implements CookBookDao {
  // The database every statement and query runs on; it supplies the transactions and the statement
  // pool.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CookBook> __insertionAdapterOfCookBook;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipeFromOneCookBook;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCookbook;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookbookName;

  public CookBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookBook = new EntityInsertionAdapter<CookBook>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key. A new CookBook with
        // id 0 gets the next rowid, while an id of 5 is stored as 5 and is silently skipped by OR
        // IGNORE if row 5 exists.
        return "INSERT OR IGNORE INTO `CookBook` (`id`,`cookbook_name`,`recipeId`,`imageId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookBook value) {
        stmt.bindLong(1, value.id);
        if (value.cookBookName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cookBookName);
        }
        if (value.recipeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.recipeId);
        }
        if (value.imageId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageId);
        }
      }
    };
    this.__preparedStmtOfDeleteRecipeFromOneCookBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CookBook where recipeId = ? and cookbook_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCookbook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CookBook where cookbook_name = ?";
        return _query;
      }
    };
    // Built once and reused. The SET placeholder comes first in the SQL, so the new name binds to
    // index 1 and the original to index 2, the reverse of the method's parameter order.
    this.__preparedStmtOfUpdateCookbookName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update CookBook set cookbook_name = ?  where cookbook_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCookBook(final CookBook cookBook) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, which commits only if setTransactionSuccessful is
    // reached. An exception from insert rolls it back in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCookBook.insert(cookBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecipeFromOneCookBook(final String recipeId, final String cookbook_name) {
    __db.assertNotSuspendingTransaction();
    // Acquiring takes the shared compiled statement, and binding overwrites its previous
    // arguments. The release in finally hands it back so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipeFromOneCookBook.acquire();
    int _argIndex = 1;

    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    _argIndex = 2;
    if (cookbook_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cookbook_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned even when executeUpdateDelete
      // throws.
      __preparedStmtOfDeleteRecipeFromOneCookBook.release(_stmt);
    }
  }

  @Override
  public void deleteCookbook(final String cookbook_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCookbook.acquire();
    int _argIndex = 1;
    if (cookbook_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cookbook_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCookbook.release(_stmt);
    }
  }

  @Override
  public void updateCookbookName(final String cookbook_name_origin,
      final String cookbook_name_new) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookbookName.acquire();
    int _argIndex = 1;
    // A null new name binds NULL, so every matching row loses its name. A null origin matches no
    // row, so nothing changes.
    if (cookbook_name_new == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cookbook_name_new);
    }
    _argIndex = 2;
    if (cookbook_name_origin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cookbook_name_origin);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCookbookName.release(_stmt);
    }
  }

  @Override
  public List<CookBook> loadCookbooksByName(final String cookbook_name) {
    final String _sql = "select * from CookBook where cookbook_name = ?";
    // The 1 is the number of bind arguments. The pooled query must be released, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cookbook_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cookbook_name);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. getColumnIndexOrThrow throws if the
      // table lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCookBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookbook_name");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      // Sized from the row count, so no row yields an empty list and never null.
      final List<CookBook> _result = new ArrayList<CookBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCookBookName;
        if (_cursor.isNull(_cursorIndexOfCookBookName)) {
          _tmpCookBookName = null;
        } else {
          _tmpCookBookName = _cursor.getString(_cursorIndexOfCookBookName);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final CookBook _item = new CookBook(_tmpCookBookName,_tmpRecipeId,_tmpImageId);
        // The constructor takes no id, so the key is written to the public field after
        // construction.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CookBook> loadCookbooksWithRecipeId(final String recipeId) {
    final String _sql = "select * from CookBook where recipeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCookBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "cookbook_name");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final List<CookBook> _result = new ArrayList<CookBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCookBookName;
        if (_cursor.isNull(_cursorIndexOfCookBookName)) {
          _tmpCookBookName = null;
        } else {
          _tmpCookBookName = _cursor.getString(_cursorIndexOfCookBookName);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final CookBook _item = new CookBook(_tmpCookBookName,_tmpRecipeId,_tmpImageId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadFirstImageIdOfCookBook(final String cookbook_name) {
    final String _sql = "select imageId from CookBook where cookbook_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cookbook_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cookbook_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column. A NULL imageId becomes a null list entry rather
        // than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here is a String or int that maps straight to SQLite.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
