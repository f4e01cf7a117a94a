/*
 * Stores and reads cookbook-name rows through a Room database. The constructor builds one
 * insertion adapter and three reusable statements once. Each write method acquires its statement,
 * binds its arguments, runs it inside a transaction and releases it in a finally block. Reads run
 * a SELECT, look up the four column indexes by name and map each row to a CookBookName. The title
 * column is the key for delete, rename, cover-image update and single lookup, so every row sharing
 * a title is affected together.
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

@SuppressWarnings("unchecked")
public final class CookBookNameDao_Impl implements CookBookNameDao {
  /**
   * Database that every statement, query and transaction here runs against; it is shared with the
   * adapter and statements created in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CookBookName> __insertionAdapterOfCookBookName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCookbookName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookbookNameTitle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCookbookNameCoverImage;

  public CookBookNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookBookName = new EntityInsertionAdapter<CookBookName>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id: an unsaved
        // object with id 0 gets the next id, while id 5 is written as 5. OR IGNORE makes a row
        // that violates a constraint be skipped silently instead of raising an error.
        return "INSERT OR IGNORE INTO `CookBookName` (`id`,`title`,`imageId`,`dateAddedToFavorites`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CookBookName value) {
        // The id is always bound as a number, so the nullif check above sees 0 for objects that
        // were never stored.
        stmt.bindLong(1, value.id);
        // A null title is bound as SQL NULL rather than passed to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.imageId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageId);
        }
        // The date is a primitive long and so is always bound, never NULL.
        stmt.bindLong(4, value.getDateAddedToFavorites());
      }
    };
    this.__preparedStmtOfDeleteCookbookName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this title. Binding null produces "title = NULL", which is never
        // true in SQL, so a null title deletes nothing.
        final String _query = "delete from CookBookName where title = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookbookNameTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new title is the first placeholder and the old title the second, which is why
        // updateCookbookNameTitle binds title_new at index 1. Every row carrying the old title is
        // renamed.
        final String _query = "update CookBookName set title = ?  where title = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCookbookNameCoverImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The image id is the first placeholder and the title the second; every row with that
        // title gets the new cover image.
        final String _query = "update CookBookName set imageId = ?  where title = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCookBookName(final CookBookName cookBookName) {
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCookBookName.insert(cookBookName);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCookbookName(final String _title) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared across calls, so it must be released in the finally block
    // below, or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCookbookName.acquire();
    int _argIndex = 1;
    if (_title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _title);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is freed on both success and
      // failure.
      __preparedStmtOfDeleteCookbookName.release(_stmt);
    }
  }

  @Override
  public void updateCookbookNameTitle(final String title_origin, final String title_new) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookbookNameTitle.acquire();
    int _argIndex = 1;
    if (title_new == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title_new);
    }
    // Index 2 is the WHERE clause, so this is the title being looked up, not the one written.
    _argIndex = 2;
    if (title_origin == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title_origin);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCookbookNameTitle.release(_stmt);
    }
  }

  @Override
  public void updateCookbookNameCoverImage(final String title, final String imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookbookNameCoverImage.acquire();
    int _argIndex = 1;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    // The title goes to index 2, matching the WHERE placeholder of the shared query.
    _argIndex = 2;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCookbookNameCoverImage.release(_stmt);
    }
  }

  @Override
  public List<CookBookName> loadAllCookBookNames() {
    final String _sql = "select * from CookBookName";
    // The query has no placeholders, so it takes zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if a column is missing, so a schema mismatch
      // surfaces before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDateAddedToFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAddedToFavorites");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<CookBookName> _result = new ArrayList<CookBookName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final long _tmpDateAddedToFavorites;
        _tmpDateAddedToFavorites = _cursor.getLong(_cursorIndexOfDateAddedToFavorites);
        final CookBookName _item;
        _item = new CookBookName(_tmpTitle,_tmpImageId,_tmpDateAddedToFavorites);
        // The id is assigned after construction because the constructor takes only title, image id
        // and date.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CookBookName> loadAllCookBookNamesOrderedByDate() {
    // Newest first by dateAddedToFavorites. Rows with equal dates come back in no guaranteed
    // order.
    final String _sql = "select * from CookBookName ORDER BY dateAddedToFavorites DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDateAddedToFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAddedToFavorites");
      final List<CookBookName> _result = new ArrayList<CookBookName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final long _tmpDateAddedToFavorites;
        _tmpDateAddedToFavorites = _cursor.getLong(_cursorIndexOfDateAddedToFavorites);
        final CookBookName _item;
        _item = new CookBookName(_tmpTitle,_tmpImageId,_tmpDateAddedToFavorites);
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
  public CookBookName getCookBookWithName(final String title) {
    final String _sql = "select * from CookBookName where title = ?";
    // One placeholder: the title to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfDateAddedToFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAddedToFavorites");
      final CookBookName _result;
      // Only the first matching row is used, so with duplicate titles the rest are ignored; no
      // match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final long _tmpDateAddedToFavorites;
        _tmpDateAddedToFavorites = _cursor.getLong(_cursorIndexOfDateAddedToFavorites);
        _result = new CookBookName(_tmpTitle,_tmpImageId,_tmpDateAddedToFavorites);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The table needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
