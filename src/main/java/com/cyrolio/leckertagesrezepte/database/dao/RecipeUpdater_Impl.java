/*
 * Reads and writes recipe summaries, cookbook entries, cookbook binders and the ingredient-name
 * and measure-scale suggestion tables of a Room SQLite database, extending the abstract
 * RecipeUpdater. Each constructor-built adapter or shared statement pairs one SQL text with code
 * that binds entity fields to its `?` slots. The shared Converters instance maps domain types such
 * as ids, Instant and DietaryHints to TEXT or INTEGER columns and back. Every write runs in its
 * own database transaction, and run() opens an outer transaction so that a RecipeUpdater.Program's
 * writes commit or roll back together. The three findRecipeSummary overloads look up one v2_recipe
 * row by number, capi_id or asset_id and rebuild a RecipeSummary from its columns.
 */
package com.cyrolio.leckertagesrezepte.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.AssetId;
import com.cyrolio.leckertagesrezepte.domain.BinderId;
import com.cyrolio.leckertagesrezepte.domain.CapiId;
import com.cyrolio.leckertagesrezepte.domain.CookbookEntry;
import com.cyrolio.leckertagesrezepte.domain.DietaryHints;
import com.cyrolio.leckertagesrezepte.domain.IngredientNameSuggestion;
import com.cyrolio.leckertagesrezepte.domain.MeasureScaleSuggestion;
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary;
import com.cyrolio.leckertagesrezepte.domain.RecordId;

import java.time.Instant;
import java.util.Collections;
import java.util.List;

/**
 * Concrete RecipeUpdater: each protected hook of the base class is answered by a prebuilt SQL
 * statement run against __db, and the class keeps no mutable state of its own beyond the reusable
 * statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeUpdater_Impl extends RecipeUpdater {
  // Database that owns every adapter and statement below and whose transactions wrap every write
  // in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IngredientNameSuggestion> __insertionAdapterOfIngredientNameSuggestion;

  private final EntityInsertionAdapter<MeasureScaleSuggestion> __insertionAdapterOfMeasureScaleSuggestion;

  private final EntityInsertionAdapter<RecipeSummary> __insertionAdapterOfRecipeSummary;

  // One Converters instance serves all binders and cursor readers, so a domain value is written
  // and read back through the same mapping.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<CookbookEntry> __insertionAdapterOfCookbookEntry;

  private final EntityDeletionOrUpdateAdapter<RecipeSummary> __updateAdapterOfRecipeSummary;

  // Reusable compiled UPDATE statements; each use must acquire() one, bind it, execute it and
  // release() it so later calls can reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfClearRecipeSummaryAssetId;

  private final SharedSQLiteStatement __preparedStmtOfSetCookbookImage;

  private final SharedSQLiteStatement __preparedStmtOfSetCookbookModificationTimestamp;

  // Builds every adapter and shared statement once, bound to the given database; SQL is compiled
  // lazily when an adapter or statement is first used.
  public RecipeUpdater_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngredientNameSuggestion = new EntityInsertionAdapter<IngredientNameSuggestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes an insert that breaks a uniqueness or key constraint a silent no-op, so
        // inserting the same suggestion twice leaves one row and raises no error.
        return "INSERT OR IGNORE INTO `v1_ingredient_name_suggestion` (`name`,`text`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final IngredientNameSuggestion entity) {
        statement.bindString(1, entity.getName());
        statement.bindString(2, entity.getText());
      }
    };
    this.__insertionAdapterOfMeasureScaleSuggestion = new EntityInsertionAdapter<MeasureScaleSuggestion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `v1_measure_scale_suggestion` (`name`,`scale`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MeasureScaleSuggestion entity) {
        statement.bindString(1, entity.getName());
        // A null from the scale converter is stored as SQL NULL rather than passed to bindString.
        final String _tmp = __converters.measurementScaleToString(entity.getScale());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRecipeSummary = new EntityInsertionAdapter<RecipeSummary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a number of 0 into NULL, and OR ABORT makes a constraint conflict
        // throw and undo this statement instead of skipping it.
        return "INSERT OR ABORT INTO `v2_recipe` (`number`,`capi_id`,`asset_id`,`publication_time`,`load_time`,`title`,`image_id`,`video_id`,`dish_type`,`cooking_time`,`dietary_hints`,`fields`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeSummary entity) {
        // Example: a RecipeSummary with number 0 is inserted with NULL in `number`, while one with
        // number 42 is inserted with 42.
        statement.bindLong(1, entity.getNumber());
        final String _tmp = __converters.idCapiIdToString(entity.getCapiId());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.idAssetIdToString(entity.getAssetId());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final Long _tmp_2 = __converters.instantToLong(entity.getPublicationTime());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __converters.instantToLong(entity.getLoadTime());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        statement.bindString(6, entity.getTitle());
        if (entity.getImageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageId());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVideoId());
        }
        // The value read by getRoofline is stored in the dish_type column; the readers below load
        // dish_type back into the same constructor slot.
        statement.bindString(9, entity.getRoofline());
        statement.bindLong(10, entity.getCookingTime());
        final Long _tmp_4 = __converters.dietaryHintSetToLong(entity.getDietaryHints());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        statement.bindLong(12, entity.getFieldMask());
      }
    };
    this.__insertionAdapterOfCookbookEntry = new EntityInsertionAdapter<CookbookEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate binder/recipe pair that violates a constraint is dropped without error, so
        // adding a recipe to a binder twice is harmless.
        return "INSERT OR IGNORE INTO `v2_cookbook_entry` (`binder_number`,`recipe_number`,`added_at`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CookbookEntry entity) {
        statement.bindLong(1, entity.getBinderNumber());
        statement.bindLong(2, entity.getRecipeNumber());
        final Long _tmp = __converters.instantToLong(entity.getAddedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__updateAdapterOfRecipeSummary = new EntityDeletionOrUpdateAdapter<RecipeSummary>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Binds every column including `number` itself, then matches the row by the old number in
        // slot 13; a recipe whose number has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `v2_recipe` SET `number` = ?,`capi_id` = ?,`asset_id` = ?,`publication_time` = ?,`load_time` = ?,`title` = ?,`image_id` = ?,`video_id` = ?,`dish_type` = ?,`cooking_time` = ?,`dietary_hints` = ?,`fields` = ? WHERE `number` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecipeSummary entity) {
        statement.bindLong(1, entity.getNumber());
        final String _tmp = __converters.idCapiIdToString(entity.getCapiId());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.idAssetIdToString(entity.getAssetId());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final Long _tmp_2 = __converters.instantToLong(entity.getPublicationTime());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __converters.instantToLong(entity.getLoadTime());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        statement.bindString(6, entity.getTitle());
        if (entity.getImageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageId());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVideoId());
        }
        statement.bindString(9, entity.getRoofline());
        statement.bindLong(10, entity.getCookingTime());
        final Long _tmp_4 = __converters.dietaryHintSetToLong(entity.getDietaryHints());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        statement.bindLong(12, entity.getFieldMask());
        // Slot 13 is the WHERE key; it reuses the entity's number, so this adapter cannot move a
        // row to a different number.
        statement.bindLong(13, entity.getNumber());
      }
    };
    this.__preparedStmtOfClearRecipeSummaryAssetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only asset_id is nulled; the row and its other columns stay, so a later asset_id lookup
        // no longer finds this recipe.
        final String _query = "UPDATE v2_recipe SET asset_id = NULL WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCookbookImage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replaces the binder's image and stamps modified_at in one statement, so the two never
        // disagree after the update.
        final String _query = "UPDATE v2_cookbook_binder SET image_id = ?, modified_at = ? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCookbookModificationTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches only modified_at, for changes to a binder that do not alter its own row's other
        // columns.
        final String _query = "UPDATE v2_cookbook_binder SET modified_at = ? WHERE number = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insertIngredientNameSuggestion(@NonNull final IngredientNameSuggestion item) {
    // Room's check that this blocking call is not being made inside a suspending (coroutine)
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must come after the insert: if insert throws, endTransaction in
    // finally rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredientNameSuggestion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertMeasureScaleSuggestion(@NonNull final MeasureScaleSuggestion item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasureScaleSuggestion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected long insertRecipeSummary(@NonNull final RecipeSummary recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite rowid of the new row, which lets callers learn the row
      // that a number of 0 was stored under.
      final long _result = __insertionAdapterOfRecipeSummary.insertAndReturnId(recipe);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertCookbookEntry(@NonNull final CookbookEntry newEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCookbookEntry.insert(newEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateRecipeSummary(@NonNull final RecipeSummary recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the count of changed rows, which this method discards; a missing row is
      // not reported.
      __updateAdapterOfRecipeSummary.handle(recipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public <T> T run(@NonNull final RecipeUpdater.Program<T> block) {
    // Opens an outer transaction around the whole program; the write methods above begin nested
    // transactions inside it, and on Android a nested transaction ending without success makes the
    // outer one roll back.
    __db.beginTransaction();
    try {
      // super.run executes the caller's block; if it throws, setTransactionSuccessful is skipped
      // and every write made inside the block is undone.
      final T _result = super.run(block);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void clearRecipeSummaryAssetId(@NonNull final RecordId recipe) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; release() in the outer finally returns it even if the
    // update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecipeSummaryAssetId.acquire();
    // The RecordId is turned into the long stored in the `number` column by the converter.
    _stmt.bindLong(1, __converters.idPointerToLong(recipe));
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the count of rows changed; zero, for an unknown recipe
        // number, is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRecipeSummaryAssetId.release(_stmt);
    }
  }

  @Override
  protected void setCookbookImage(@NonNull final BinderId binder, final String itemId,
      @NonNull final Instant newModificationTimestamp) {
    __db.assertNotSuspendingTransaction();
    // Slot order follows the SQL text: image id first, then timestamp, then the binder number in
    // the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCookbookImage.acquire();
    _stmt.bindString(1, itemId);
    // A null from the Instant converter is bound as NULL, so modified_at would be cleared rather
    // than left unchanged.
    final Long _tmp = __converters.instantToLong(newModificationTimestamp);
    if (_tmp == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, _tmp);
    }
    // The BinderId is converted to the long that identifies the binder's `number`.
    _stmt.bindLong(3, __converters.binderIdToLong(binder));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetCookbookImage.release(_stmt);
    }
  }

  @Override
  protected void setCookbookModificationTimestamp(@NonNull final BinderId binder,
      @NonNull final Instant newModificationTimestamp) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute, release sequence as setCookbookImage, with only the timestamp
    // and binder number bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCookbookModificationTimestamp.acquire();
    final Long _tmp = __converters.instantToLong(newModificationTimestamp);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    _stmt.bindLong(2, __converters.binderIdToLong(binder));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetCookbookModificationTimestamp.release(_stmt);
    }
  }

  @Override
  protected RecipeSummary findRecipeSummary(@NonNull final RecordId recordId) {
    // At most one row is read: moveToFirst below takes the first match and ignores any others.
    final String _sql = "SELECT * FROM v2_recipe WHERE number = ?";
    // Takes a pooled query object sized for one argument; release() in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __converters.idPointerToLong(recordId));
    __db.assertNotSuspendingTransaction();
    // false asks for a plain cursor rather than an in-memory copy, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong slot.
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCapiId = CursorUtil.getColumnIndexOrThrow(_cursor, "capi_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_time");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfRoofline = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFieldMask = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final RecipeSummary _result;
      // No matching row leaves moveToFirst false and the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        CapiId _tmpCapiId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCapiId);
        }
        // NULL in capi_id reaches the converter as null; whatever it returns, possibly null, is
        // kept as is, because this field may be absent.
        _tmpCapiId = __converters.stringToIdCapiId(_tmp);
        AssetId _tmpAssetId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_1);
        Instant _tmpPublicationTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        _tmpPublicationTime = __converters.longToInstant(_tmp_2);
        // publication_time, load_time and dietary_hints must convert to non-null values; a NULL
        // column, or a converter returning null, throws IllegalStateException rather than building
        // a RecipeSummary with a missing required field.
        if (_tmpPublicationTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        Instant _tmpLoadTime;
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
        final String _tmpRoofline;
        // dish_type is read into the constructor slot that the writers fill from getRoofline, so a
        // written value round-trips unchanged.
        _tmpRoofline = _cursor.getString(_cursorIndexOfRoofline);
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        DietaryHints _tmpDietaryHints;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        _tmpDietaryHints = __converters.longToDietaryHintSet(_tmp_4);
        if (_tmpDietaryHints == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        }
        final long _tmpFieldMask;
        _tmpFieldMask = _cursor.getLong(_cursorIndexOfFieldMask);
        // Constructor arguments follow the same column order the insert and update adapters bind,
        // number through fields.
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpRoofline,_tmpCookingTime,_tmpDietaryHints,_tmpFieldMask);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including the IllegalStateException
      // thrown above.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected RecipeSummary findRecipeSummary(@NonNull final CapiId recordId) {
    final String _sql = "SELECT * FROM v2_recipe WHERE capi_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: if the converter returns null for this CapiId, NULL is bound and `capi_id = NULL`
    // is never true in SQL, so no row matches and the method returns null.
    final String _tmp = __converters.idCapiIdToString(recordId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Row mapping from here on is the same as in the number lookup; only the WHERE column and its
    // binding differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCapiId = CursorUtil.getColumnIndexOrThrow(_cursor, "capi_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_time");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfRoofline = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFieldMask = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final RecipeSummary _result;
      if (_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        CapiId _tmpCapiId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapiId);
        }
        _tmpCapiId = __converters.stringToIdCapiId(_tmp_1);
        AssetId _tmpAssetId;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_2);
        Instant _tmpPublicationTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        _tmpPublicationTime = __converters.longToInstant(_tmp_3);
        if (_tmpPublicationTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        Instant _tmpLoadTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        _tmpLoadTime = __converters.longToInstant(_tmp_4);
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
        final String _tmpRoofline;
        _tmpRoofline = _cursor.getString(_cursorIndexOfRoofline);
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        DietaryHints _tmpDietaryHints;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        _tmpDietaryHints = __converters.longToDietaryHintSet(_tmp_5);
        if (_tmpDietaryHints == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        }
        final long _tmpFieldMask;
        _tmpFieldMask = _cursor.getLong(_cursorIndexOfFieldMask);
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpRoofline,_tmpCookingTime,_tmpDietaryHints,_tmpFieldMask);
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
  protected RecipeSummary findRecipeSummary(@NonNull final AssetId recordId) {
    final String _sql = "SELECT * FROM v2_recipe WHERE asset_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null string from the asset converter is bound as NULL, which matches no row, so the lookup
    // returns null; rows cleared by clearRecipeSummaryAssetId are never found here.
    final String _tmp = __converters.idAssetIdToString(recordId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Same read as the other lookups: first matching row only, null when none,
    // IllegalStateException when a required column converts to null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCapiId = CursorUtil.getColumnIndexOrThrow(_cursor, "capi_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfPublicationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_time");
      final int _cursorIndexOfLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "load_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfRoofline = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFieldMask = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final RecipeSummary _result;
      if (_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        CapiId _tmpCapiId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapiId);
        }
        _tmpCapiId = __converters.stringToIdCapiId(_tmp_1);
        AssetId _tmpAssetId;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_2);
        Instant _tmpPublicationTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        _tmpPublicationTime = __converters.longToInstant(_tmp_3);
        if (_tmpPublicationTime == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        Instant _tmpLoadTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        _tmpLoadTime = __converters.longToInstant(_tmp_4);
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
        final String _tmpRoofline;
        _tmpRoofline = _cursor.getString(_cursorIndexOfRoofline);
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        DietaryHints _tmpDietaryHints;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        _tmpDietaryHints = __converters.longToDietaryHintSet(_tmp_5);
        if (_tmpDietaryHints == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        }
        final long _tmpFieldMask;
        _tmpFieldMask = _cursor.getLong(_cursorIndexOfFieldMask);
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpRoofline,_tmpCookingTime,_tmpDietaryHints,_tmpFieldMask);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter types that must be supplied from outside, since the Converters used here
  // is created directly with new in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
