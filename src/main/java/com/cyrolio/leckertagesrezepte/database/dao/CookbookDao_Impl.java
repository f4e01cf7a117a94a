/*
 * Implements the cookbook data access on a Room database, storing binders in v2_cookbook_binder
 * and their recipe links in v2_cookbook_entry, which is joined with v2_recipe for reads. Writes
 * run through reusable compiled statements, or through an insertion adapter for new binders, and
 * each runs inside its own transaction. The superclass's multi-step operations are wrapped in one
 * outer transaction, so the nested begin/end pairs of the write methods join it and commit or roll
 * back together. Reads map cursor rows into CookbookBinder and RecipeSummary through one shared
 * Converters instance, and the LiveData variants re-run their query whenever the invalidation
 * tracker reports a change to the tables they name.
 */
package com.cyrolio.leckertagesrezepte.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.AssetId;
import com.cyrolio.leckertagesrezepte.domain.BinderId;
import com.cyrolio.leckertagesrezepte.domain.CapiId;
import com.cyrolio.leckertagesrezepte.domain.CookbookBinder;
import com.cyrolio.leckertagesrezepte.domain.DietaryHints;
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary;
import com.cyrolio.leckertagesrezepte.domain.RecordId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * Concrete subclass of CookbookDao. All SQL, statement binding and cursor mapping lives here,
 * while the superclass supplies the composite operations that this class wraps in transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CookbookDao_Impl extends CookbookDao {
  // Every statement, query and transaction in this class goes through this database, so all of
  // them share its connection and its transaction state.
  private final RoomDatabase __db;

  // Binds a CookbookBinder to the INSERT built in the constructor. The bind positions must stay in
  // the same order as the column list in that INSERT.
  private final EntityInsertionAdapter<CookbookBinder> __insertionAdapterOfCookbookBinder;

  // A single converter instance handles every mapping between domain types (BinderId, RecordId,
  // Instant, DietaryHints and the id types) and their column values, for both binding and reading.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement compiles its SQL once and hands the compiled statement out through
  // acquire. Every acquire must be matched by a release, which the write methods below do in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDoDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfSetBinderModifiedTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBinder;

  private final SharedSQLiteStatement __preparedStmtOfSetBinderName;

  private final SharedSQLiteStatement __preparedStmtOfSetBinderImage;

  public CookbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built with the database, so it compiles the INSERT against the same
    // connection that insertBinder opens its transaction on.
    this.__insertionAdapterOfCookbookBinder = new EntityInsertionAdapter<CookbookBinder>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, CookbookBinder value) {
        // nullif(?, 0) in the INSERT turns a number of 0 into NULL and passes any other value
        // through unchanged. For example, 0 is stored as NULL and 7 is stored as 7.
        stmt.bindLong(1, value.getNumber());
        stmt.bindString(2, value.getName());
        // A missing image id is written as SQL NULL. bindString is not used for it, because
        // bindString is given a value only when the id is present.
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageId());
        }
        // The converter may return null, and a null result is stored as NULL. Reads in this class
        // throw IllegalStateException when added_at or modified_at come back null, so a binder
        // saved with a null timestamp cannot be read back.
        final Long _tmp = __converters.instantToLong(value.getAddedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __converters.instantToLong(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and raises an exception.
        // insertBinder then skips setTransactionSuccessful, and nothing from that call is
        // committed.
        return "INSERT OR ABORT INTO `v2_cookbook_binder` (`number`,`name`,`image_id`,`added_at`,`modified_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__preparedStmtOfDoDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The binder number and the recipe number together pick one entry. If no row matches,
        // nothing is deleted and no error is raised.
        final String _query = "DELETE FROM v2_cookbook_entry WHERE binder_number = ? AND recipe_number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBinderModifiedTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only modified_at is changed here. setBinderName sets the name and the timestamp together
        // in a single statement instead.
        final String _query = "UPDATE v2_cookbook_binder SET modified_at = ? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBinder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the binder row is deleted; this statement does not touch v2_cookbook_entry.
        final String _query = "DELETE FROM v2_cookbook_binder WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBinderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v2_cookbook_binder SET name = ?, modified_at = ? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBinderImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL here clears the binder's image, because setBinderImage accepts a null
        // value.
        final String _query = "UPDATE v2_cookbook_binder SET image_id = ? WHERE number = ?";
        return _query;
      }
    };
  }

  // Inserts one binder in its own transaction and returns the row id that insertAndReturnId
  // reports for the new row. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  protected long insertBinder(CookbookBinder binder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCookbookBinder.insertAndReturnId(binder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs whatever super.deleteEntry does inside one transaction. Any write method of this class
  // that it calls nests its own begin/end pair inside this one, so an exception at any step rolls
  // back every step.
  @Override
  public void deleteEntry(final BinderId binder, final RecordId recipe) {
    __db.beginTransaction();
    try {
      super.deleteEntry(binder, recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Passes the superclass's pair through unchanged, once its work has been marked successful. An
  // exception from super skips setTransactionSuccessful, so endTransaction rolls back everything
  // super wrote.
  @Override
  public Pair<CookbookBinder, Boolean> addNewBinder(final String name, final String defaultImageId) {
    __db.beginTransaction();
    try {
      Pair<CookbookBinder, Boolean> _result = super.addNewBinder(name, defaultImageId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper as addNewBinder. The returned string comes straight from
  // super.fixBinderImage.
  @Override
  public String fixBinderImage(final BinderId binderId) {
    __db.beginTransaction();
    try {
      String _result = super.fixBinderImage(binderId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapper. The RenameResult is produced by super.renameBinder and returned only
  // after the transaction has been marked successful.
  @Override
  public RenameResult renameBinder(final BinderId binderId, final String newName) {
    __db.beginTransaction();
    try {
      RenameResult _result = super.renameBinder(binderId, newName);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one binder/recipe link. The arguments are bound before the try, and release sits in
  // the outer finally, so the compiled statement is returned even when the update or the
  // transaction throws.
  @Override
  protected void doDeleteEntry(final BinderId binder, final RecordId recipe) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDoDeleteEntry.acquire();
    int _argIndex = 1;
    // The binder id is bound at position 1 and the recipe id at position 2, matching the order of
    // binder_number and recipe_number in the WHERE clause.
    _stmt.bindLong(_argIndex, __converters.binderIdToLong(binder));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, __converters.idPointerToLong(recipe));
    try {
      // The transaction is opened inside the try whose finally releases the statement. When this
      // runs inside deleteEntry's transaction, it nests, and it commits only with the outer one.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDoDeleteEntry.release(_stmt);
    }
  }

  // Sets modified_at for one binder. If the binder number matches no row, nothing changes and
  // nothing is reported.
  @Override
  protected void setBinderModifiedTimestamp(final BinderId id, final Instant timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBinderModifiedTimestamp.acquire();
    int _argIndex = 1;
    // A null timestamp, or one the converter maps to null, is bound as NULL. Every later read of
    // that binder in this class then throws IllegalStateException.
    final Long _tmp = __converters.instantToLong(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, __converters.binderIdToLong(id));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetBinderModifiedTimestamp.release(_stmt);
    }
  }

  // Deletes the binder row in its own transaction. Deleting a number that does not exist affects
  // zero rows and raises no error.
  @Override
  public void deleteBinder(final BinderId number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBinder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, __converters.binderIdToLong(number));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBinder.release(_stmt);
    }
  }

  // Writes the new name and modified_at in a single UPDATE, so the rename and its timestamp never
  // land separately.
  @Override
  protected void setBinderName(final BinderId id, final String value, final Instant timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBinderName.acquire();
    int _argIndex = 1;
    // The name is bound with bindString and has no null branch, so callers must supply a non-null
    // name.
    _stmt.bindString(_argIndex, value);
    _argIndex = 2;
    final Long _tmp = __converters.instantToLong(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // The binder id goes last, at position 3, because it fills the WHERE clause that follows the
    // two SET values.
    _stmt.bindLong(_argIndex, __converters.binderIdToLong(id));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetBinderName.release(_stmt);
    }
  }

  // Sets or clears a binder's image. A null value is bound as NULL; this update does not change
  // modified_at.
  @Override
  protected void setBinderImage(final BinderId id, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBinderImage.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, __converters.binderIdToLong(id));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetBinderImage.release(_stmt);
    }
  }

  // Returns the recipes filed in one binder. An unknown or empty binder yields an empty list. Rows
  // are ordered by the newest entry first, and entries with the same added_at are ordered by the
  // higher recipe number first; for example, recipes 5 and 9 added at the same instant come out 9
  // then 5.
  @Override
  public List<RecipeSummary> listEntries(final BinderId binder) {
    final String _sql = "SELECT r.* FROM v2_recipe r INNER JOIN v2_cookbook_entry e ON e.recipe_number = r.number WHERE e.binder_number = ? ORDER BY e.added_at DESC, e.recipe_number DESC";
    // The acquired query holds one bind argument. It is released in the finally block, together
    // with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __converters.binderIdToLong(binder));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the joined result lacks any column that RecipeSummary
      // needs. The lenient mapper further down fills in defaults instead.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCapiId = CursorUtil.getColumnIndexOrThrow(_cursor, "capi_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_time");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfDishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      // The list is pre-sized to the cursor's row count, so filling it does not make it grow.
      final List<RecipeSummary> _result = new ArrayList<RecipeSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final CapiId _tmpCapiId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCapiId);
        }
        // A NULL capi_id reaches the converter as null. Whatever the converter returns for that
        // case is passed on without any check.
        _tmpCapiId = __converters.stringToIdCapiId(_tmp);
        final AssetId _tmpAssetId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_1);
        final Instant _tmpPublicationTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        _tmpPublicationTime = __converters.longToInstant(_tmp_2);
        // publication_time is required. A NULL column, or a value the converter maps to null,
        // stops the whole listing with IllegalStateException instead of skipping the row.
        if (_tmpPublicationTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Instant _tmpLoadTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        _tmpLoadTime = __converters.longToInstant(_tmp_3);
        if (_tmpLoadTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpDishType;
        _tmpDishType = _cursor.getString(_cursorIndexOfDishType);
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        final DietaryHints _tmpDietaryHints;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        // The dietary hints are stored as a single long and turned into a DietaryHints value by
        // the converter. A null result is rejected, just like the required timestamps.
        _tmpDietaryHints = __converters.longToDietaryHintSet(_tmp_4);
        if (_tmpDietaryHints == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        }
        final long _tmpFields;
        // fields is read as a raw long and passed to RecipeSummary with no conversion.
        _tmpFields = _cursor.getLong(_cursorIndexOfFields);
        _result.add(new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpDishType,_tmpCookingTime,_tmpDietaryHints,_tmpFields));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a binder by id. Only the first row is read, and the method returns null when no row
  // matches.
  @Override
  public CookbookBinder findBinder(final BinderId number) {
    final String _sql = "SELECT * FROM v2_cookbook_binder WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __converters.binderIdToLong(number));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final CookbookBinder _result;
      if (_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final Instant _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.longToInstant(_tmp);
        if (_tmpAddedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Instant _tmpModifiedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        _tmpModifiedAt = __converters.longToInstant(_tmp_1);
        if (_tmpModifiedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        _result = new CookbookBinder(_tmpNumber,_tmpName,_tmpImageId,_tmpAddedAt,_tmpModifiedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches names exactly and returns every binder with that name, in ascending number order. No
  // match gives an empty list, and duplicate names give several entries.
  @Override
  public List<CookbookBinder> findBinder(final String name) {
    final String _sql = "SELECT * FROM v2_cookbook_binder WHERE name = ? ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound without a null check, so callers must pass a non-null name.
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final List<CookbookBinder> _result = new ArrayList<CookbookBinder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CookbookBinder _item;
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final Instant _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.longToInstant(_tmp);
        if (_tmpAddedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Instant _tmpModifiedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        _tmpModifiedAt = __converters.longToInstant(_tmp_1);
        if (_tmpModifiedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        _item = new CookbookBinder(_tmpNumber,_tmpName,_tmpImageId,_tmpAddedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches one binder by its raw number. The number is bound directly here, not through BinderId
  // conversion. The LiveData emits null while no row with that number exists.
  @Override
  public LiveData<CookbookBinder> liveBinder(final long number) {
    final String _sql = "SELECT * FROM v2_cookbook_binder WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query is bound once here and reused on every re-run of the callable. That is why it is
    // released in finalize and not after each query.
    _statement.bindLong(_argIndex, number);
    // Only v2_cookbook_binder is observed, so changes to entries alone do not cause a re-run. The
    // false argument asks for the query to run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_cookbook_binder"}, false, new Callable<CookbookBinder>() {
      @Override
      public CookbookBinder call() throws Exception {
        // Each invalidation runs this body again, with the same bound statement, and maps the
        // first row just as findBinder(BinderId) does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
          final CookbookBinder _result;
          if (_cursor.moveToFirst()) {
            final long _tmpNumber;
            _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final Instant _tmpAddedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            _tmpAddedAt = __converters.longToInstant(_tmp);
            if (_tmpAddedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            final Instant _tmpModifiedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
            }
            _tmpModifiedAt = __converters.longToInstant(_tmp_1);
            if (_tmpModifiedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
            _result = new CookbookBinder(_tmpNumber,_tmpName,_tmpImageId,_tmpAddedAt,_tmpModifiedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is finalized, which happens only after the
      // LiveData no longer refers to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the binders that contain a recipe, ordered by the most recently added link first. A
  // recipe that is in no binder gives an empty list.
  @Override
  public List<CookbookBinder> findBindersForRecipe(final RecordId number) {
    final String _sql = "\n"
            + "        SELECT b.* \n"
            + "        FROM v2_cookbook_binder b \n"
            + "          INNER JOIN v2_cookbook_entry e \n"
            + "          ON e.binder_number = b.number \n"
            + "        WHERE e.recipe_number = ?\n"
            + "        ORDER BY e.added_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The recipe id is converted with idPointerToLong, the same conversion doDeleteEntry uses for
    // recipe numbers.
    _statement.bindLong(_argIndex, __converters.idPointerToLong(number));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final List<CookbookBinder> _result = new ArrayList<CookbookBinder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CookbookBinder _item;
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final Instant _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.longToInstant(_tmp);
        if (_tmpAddedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        final Instant _tmpModifiedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        _tmpModifiedAt = __converters.longToInstant(_tmp_1);
        if (_tmpModifiedAt == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        _item = new CookbookBinder(_tmpNumber,_tmpName,_tmpImageId,_tmpAddedAt,_tmpModifiedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller. Columns are mapped leniently, so a result missing some
  // RecipeSummary columns still produces items with default values. The caller's query is not
  // released here.
  @Override
  protected List<RecipeSummary> listEntries(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // assertNotSuspendingTransaction runs before the query, just as in the fixed-SQL reads, so
    // this blocking read is kept out of a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<RecipeSummary> _result = new ArrayList<RecipeSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecipeSummary _item;
        _item = __entityCursorConverter_comCyrolioLeckertagesrezepteDomainRecipeSummary(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Re-runs the caller's query whenever v2_recipe or v2_cookbook_entry changes. A change to any
  // other table the query reads does not trigger a refresh.
  @Override
  protected LiveData<List<RecipeSummary>> liveListEntries(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_recipe","v2_cookbook_entry"}, false, new Callable<List<RecipeSummary>>() {
      @Override
      public List<RecipeSummary> call() throws Exception {
        // The same query object is executed again on every invalidation. The caller must therefore
        // hand over a query that stays valid for the whole life of the LiveData.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<RecipeSummary> _result = new ArrayList<RecipeSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecipeSummary _item;
            _item = __entityCursorConverter_comCyrolioLeckertagesrezepteDomainRecipeSummary(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Observes v2_cookbook_entry as well as v2_cookbook_binder. Adding or removing an entry
  // therefore refreshes the binder list even when no binder row has changed.
  @Override
  protected LiveData<List<CookbookBinder>> liveBinderList(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_cookbook_binder","v2_cookbook_entry"}, false, new Callable<List<CookbookBinder>>() {
      @Override
      public List<CookbookBinder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<CookbookBinder> _result = new ArrayList<CookbookBinder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CookbookBinder _item;
            _item = __entityCursorConverter_comCyrolioLeckertagesrezepteDomainCookbookBinder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // An empty list means this DAO needs no converters supplied from outside; it uses the Converters
  // instance it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a RecipeSummary using getColumnIndex, which returns -1 for an
  // absent column. For example, a query selecting only number and title gives the number and
  // title, 0 for cooking_time and fields, and null for every object field.
  private RecipeSummary __entityCursorConverter_comCyrolioLeckertagesrezepteDomainRecipeSummary(
      final Cursor cursor) {
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
    final int _cursorIndexOfCapiId = CursorUtil.getColumnIndex(cursor, "capi_id");
    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(cursor, "asset_id");
    final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndex(cursor, "publication_time");
    final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndex(cursor, "load_time");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(cursor, "image_id");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "video_id");
    final int _cursorIndexOfDishType = CursorUtil.getColumnIndex(cursor, "dish_type");
    final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndex(cursor, "cooking_time");
    final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndex(cursor, "dietary_hints");
    final int _cursorIndexOfFields = CursorUtil.getColumnIndex(cursor, "fields");
    final RecipeSummary _entity;
    final long _tmpNumber;
    // A missing number column falls back to 0, not an error, since the field is a primitive long.
    if (_cursorIndexOfNumber == -1) {
      _tmpNumber = 0;
    } else {
      _tmpNumber = cursor.getLong(_cursorIndexOfNumber);
    }
    final CapiId _tmpCapiId;
    if (_cursorIndexOfCapiId == -1) {
      _tmpCapiId = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfCapiId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfCapiId);
      }
      _tmpCapiId = __converters.stringToIdCapiId(_tmp);
    }
    final AssetId _tmpAssetId;
    if (_cursorIndexOfAssetId == -1) {
      _tmpAssetId = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfAssetId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfAssetId);
      }
      _tmpAssetId = __converters.stringToIdAssetId(_tmp_1);
    }
    final Instant _tmpPublicationTime;
    if (_cursorIndexOfPublicationTime == -1) {
      _tmpPublicationTime = null;
    } else {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfPublicationTime)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfPublicationTime);
      }
      _tmpPublicationTime = __converters.longToInstant(_tmp_2);
      // The -1 check only covers a column that is absent. A column that is present but NULL still
      // throws here, as it does in the strict mapper.
      if (_tmpPublicationTime == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final Instant _tmpLoadTime;
    if (_cursorIndexOfLoadTime == -1) {
      _tmpLoadTime = null;
    } else {
      final Long _tmp_3;
      if (cursor.isNull(_cursorIndexOfLoadTime)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getLong(_cursorIndexOfLoadTime);
      }
      _tmpLoadTime = __converters.longToInstant(_tmp_3);
      if (_tmpLoadTime == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      // When title is present it is read with getString and no NULL branch, unlike image_id and
      // video_id below.
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpImageId;
    if (_cursorIndexOfImageId == -1) {
      _tmpImageId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageId)) {
        _tmpImageId = null;
      } else {
        _tmpImageId = cursor.getString(_cursorIndexOfImageId);
      }
    }
    final String _tmpVideoId;
    if (_cursorIndexOfVideoId == -1) {
      _tmpVideoId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVideoId)) {
        _tmpVideoId = null;
      } else {
        _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
      }
    }
    final String _tmpDishType;
    if (_cursorIndexOfDishType == -1) {
      _tmpDishType = null;
    } else {
      _tmpDishType = cursor.getString(_cursorIndexOfDishType);
    }
    final int _tmpCookingTime;
    // An absent cooking_time column becomes 0, so a 0 here cannot be told apart from a row that
    // actually stores 0.
    if (_cursorIndexOfCookingTime == -1) {
      _tmpCookingTime = 0;
    } else {
      _tmpCookingTime = cursor.getInt(_cursorIndexOfCookingTime);
    }
    final DietaryHints _tmpDietaryHints;
    if (_cursorIndexOfDietaryHints == -1) {
      _tmpDietaryHints = null;
    } else {
      final Long _tmp_4;
      if (cursor.isNull(_cursorIndexOfDietaryHints)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getLong(_cursorIndexOfDietaryHints);
      }
      _tmpDietaryHints = __converters.longToDietaryHintSet(_tmp_4);
      // dietary_hints keeps the same rule as the timestamps: it may be absent, but if present it
      // must convert to a non-null value.
      if (_tmpDietaryHints == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
      }
    }
    final long _tmpFields;
    if (_cursorIndexOfFields == -1) {
      _tmpFields = 0;
    } else {
      _tmpFields = cursor.getLong(_cursorIndexOfFields);
    }
    _entity = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpDishType,_tmpCookingTime,_tmpDietaryHints,_tmpFields);
    return _entity;
  }

  // Lenient CookbookBinder mapper used by liveBinderList. Absent columns give 0 or null, while
  // present NULL timestamps still throw IllegalStateException.
  private CookbookBinder __entityCursorConverter_comCyrolioLeckertagesrezepteDomainCookbookBinder(
      final Cursor cursor) {
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(cursor, "image_id");
    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndex(cursor, "added_at");
    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndex(cursor, "modified_at");
    final CookbookBinder _entity;
    final long _tmpNumber;
    if (_cursorIndexOfNumber == -1) {
      _tmpNumber = 0;
    } else {
      _tmpNumber = cursor.getLong(_cursorIndexOfNumber);
    }
    final String _tmpName;
    // When the name column is absent, the name is passed as null, which differs from the strict
    // mappers, where name is always read.
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpImageId;
    if (_cursorIndexOfImageId == -1) {
      _tmpImageId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageId)) {
        _tmpImageId = null;
      } else {
        _tmpImageId = cursor.getString(_cursorIndexOfImageId);
      }
    }
    final Instant _tmpAddedAt;
    if (_cursorIndexOfAddedAt == -1) {
      _tmpAddedAt = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfAddedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfAddedAt);
      }
      _tmpAddedAt = __converters.longToInstant(_tmp);
      if (_tmpAddedAt == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final Instant _tmpModifiedAt;
    if (_cursorIndexOfModifiedAt == -1) {
      _tmpModifiedAt = null;
    } else {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfModifiedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfModifiedAt);
      }
      _tmpModifiedAt = __converters.longToInstant(_tmp_1);
      if (_tmpModifiedAt == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    // All five values go to the constructor in column order: number, name, image id, added and
    // modified time.
    _entity = new CookbookBinder(_tmpNumber,_tmpName,_tmpImageId,_tmpAddedAt,_tmpModifiedAt);
    return _entity;
  }
}
