/*
 * Looks up one row of the v2_recipe table by one of three keys (its number, capi_id or asset_id)
 * and turns it into a RecipeSummary. Each lookup follows the same path: convert the key with the
 * shared Converters instance, bind it into a one-argument statement, run the query on the calling
 * thread, map the first row column by column, then close the cursor and release the statement. The
 * capi_id and asset_id columns are converted even when NULL. The two time columns and the dietary
 * hints column must convert to non-null values, or the lookup throws. When no row matches, the
 * lookup returns null.
 */
package com.cyrolio.leckertagesrezepte.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.AssetId;
import com.cyrolio.leckertagesrezepte.domain.CapiId;
import com.cyrolio.leckertagesrezepte.domain.DietaryHints;
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary;
import com.cyrolio.leckertagesrezepte.domain.RecordId;

import java.time.Instant;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "deprecation"})
public final class RecipeDao_Impl extends RecipeDao {
  // The database every lookup runs against. The constructor sets it once and nothing replaces it
  // afterwards.
  private final RoomDatabase __db;

  // A single converter instance, created with the DAO and shared by all three lookups. It turns
  // each key into a bindable value and turns column values back into domain types.
  private final Converters __converters = new Converters();

  // Only stores the database the lookups will query. Nothing is opened or read until a lookup is
  // called.
  public RecipeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Finds the row whose number column equals the record id, and returns null when no row matches.
  // The id is turned into a long and bound as the only argument: if idPointerToLong yields 42, the
  // query becomes SELECT * FROM v2_recipe WHERE number = 42.
  @Override
  @Nullable
  protected RecipeSummary findRecipeSummaryByRecordId(@NonNull final RecordId id) {
    final String _sql = "SELECT * FROM v2_recipe WHERE number = ?";
    // acquire returns a statement sized for one bind argument. The finally block below releases it
    // once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    long _argTmp;
    // The shared converter reduces the RecordId to a long, the kind of value compared against the
    // number column. Because it is a primitive long, there is no null branch here, unlike the
    // other two lookups.
    _argTmp = __converters.idPointerToLong(id);
    // Bind indexes start at 1 and match the single ? in the SQL.
    _statement.bindLong(1, _argTmp);
    // The read blocks the calling thread. Room checks here that it is not running inside a
    // suspending transaction, and throws if it is.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy. null means no cancellation signal
    // is passed, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query sits inside try. This way the cursor and statement are freed even
    // when a column is missing or a conversion throws.
    try {
      // Column positions are resolved by name once, before any row is read, so the column order
      // that SELECT * produces does not matter. A column missing from the table throws here
      // instead of reading the wrong data.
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
      // Stays null when the cursor has no rows, which is how a missing recipe reaches the caller.
      RecipeSummary _result = null;
      // Only the first row is mapped. If several rows match the key, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final CapiId _tmpCapiId;
        final String _tmp;
        // isNull is checked first, so a SQL NULL reaches the converter as a Java null and never as
        // a string read from the cell.
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCapiId);
        }
        // Whatever the converter returns for a null input becomes the summary's id. Nothing throws
        // here, unlike the time and dietary hints columns below.
        _tmpCapiId = __converters.stringToIdCapiId(_tmp);
        final AssetId _tmpAssetId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_1);
        final java.time.Instant _tmpPublicationTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        // Publication time must be present. If the converter returns null, the lookup aborts with
        // IllegalStateException instead of returning a summary without it.
        final Instant _tmp_3 = __converters.longToInstant(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpPublicationTime = _tmp_3;
        }
        final java.time.Instant _tmpLoadTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        final Instant _tmp_5 = __converters.longToInstant(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpLoadTime = _tmp_5;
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
        // title and dish_type skip the isNull check used for image_id and video_id. getString's
        // result is passed on as is.
        _tmpDishType = _cursor.getString(_cursorIndexOfDishType);
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        final com.cyrolio.leckertagesrezepte.domain.DietaryHints _tmpDietaryHints;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        // dietary_hints is stored as a long and rebuilt by the converter. As with the two time
        // columns, a null result throws instead of producing a summary without hints.
        final DietaryHints _tmp_7 = __converters.longToDietaryHintSet(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        } else {
          _tmpDietaryHints = _tmp_7;
        }
        final long _tmpFields;
        // fields is read as a raw long and passed on without conversion.
        _tmpFields = _cursor.getLong(_cursorIndexOfFields);
        // The arguments must follow the constructor's parameter order. Swapping two values of the
        // same type, such as the two Instants or the several Strings, would still compile but fill
        // the wrong properties.
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpDishType,_tmpCookingTime,_tmpDietaryHints,_tmpFields);
      }
      // The return happens inside try, so the finally block still runs before the caller receives
      // the summary or null.
      return _result;
    } finally {
      // The cursor is closed and the statement released whether the method returns a summary,
      // returns null or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup keyed on capi_id. The id is converted to a String, and a null result is bound as
  // NULL. Because capi_id = NULL is never true in SQL, that case matches no row, and the method
  // returns null without throwing.
  @Override
  @Nullable
  protected RecipeSummary findRecipeSummaryByCapiId(@NonNull final CapiId id) {
    final String _sql = "SELECT * FROM v2_recipe WHERE capi_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = __converters.idCapiIdToString(id);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The same blocking-read check as in the number lookup.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      RecipeSummary _result = null;
      // The mapping from here on repeats the number lookup column for column. A change to the
      // table's columns or to RecipeSummary's constructor must be made in all three copies.
      if(_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final CapiId _tmpCapiId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapiId);
        }
        _tmpCapiId = __converters.stringToIdCapiId(_tmp_1);
        final AssetId _tmpAssetId;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_2);
        final java.time.Instant _tmpPublicationTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        // The same rule as the other lookups applies: a null publication or load time throws
        // IllegalStateException.
        final Instant _tmp_4 = __converters.longToInstant(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpPublicationTime = _tmp_4;
        }
        final java.time.Instant _tmpLoadTime;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        final Instant _tmp_6 = __converters.longToInstant(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpLoadTime = _tmp_6;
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
        final com.cyrolio.leckertagesrezepte.domain.DietaryHints _tmpDietaryHints;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        final DietaryHints _tmp_8 = __converters.longToDietaryHintSet(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        } else {
          _tmpDietaryHints = _tmp_8;
        }
        final long _tmpFields;
        _tmpFields = _cursor.getLong(_cursorIndexOfFields);
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpDishType,_tmpCookingTime,_tmpDietaryHints,_tmpFields);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup keyed on asset_id, with the same null handling. A key that converts to null binds
  // NULL, which matches no row, so the result is null.
  @Override
  @Nullable
  protected RecipeSummary findRecipeSummaryByAssetId(@NonNull final AssetId id) {
    // Like the other two queries, this one selects every column, because the mapping below expects
    // all twelve columns by name.
    final String _sql = "SELECT * FROM v2_recipe WHERE asset_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = __converters.idAssetIdToString(id);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDishType = CursorUtil.getColumnIndexOrThrow(_cursor, "dish_type");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking_time");
      final int _cursorIndexOfDietaryHints = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_hints");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      RecipeSummary _result = null;
      // Only the first matching row becomes the result. Zero rows leave the result null.
      if(_cursor.moveToFirst()) {
        final long _tmpNumber;
        _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
        final CapiId _tmpCapiId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCapiId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCapiId);
        }
        _tmpCapiId = __converters.stringToIdCapiId(_tmp_1);
        final AssetId _tmpAssetId;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _tmpAssetId = __converters.stringToIdAssetId(_tmp_2);
        final java.time.Instant _tmpPublicationTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPublicationTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfPublicationTime);
        }
        final Instant _tmp_4 = __converters.longToInstant(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpPublicationTime = _tmp_4;
        }
        final java.time.Instant _tmpLoadTime;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLoadTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLoadTime);
        }
        final Instant _tmp_6 = __converters.longToInstant(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        } else {
          _tmpLoadTime = _tmp_6;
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
        final com.cyrolio.leckertagesrezepte.domain.DietaryHints _tmpDietaryHints;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDietaryHints)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDietaryHints);
        }
        // Here too, a null dietary hints value throws instead of yielding a summary.
        final DietaryHints _tmp_8 = __converters.longToDietaryHintSet(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.DietaryHints', but it was NULL.");
        } else {
          _tmpDietaryHints = _tmp_8;
        }
        final long _tmpFields;
        _tmpFields = _cursor.getLong(_cursorIndexOfFields);
        // The constructor receives the same argument order as in the other two lookups.
        _result = new RecipeSummary(_tmpNumber,_tmpCapiId,_tmpAssetId,_tmpPublicationTime,_tmpLoadTime,_tmpTitle,_tmpImageId,_tmpVideoId,_tmpDishType,_tmpCookingTime,_tmpDietaryHints,_tmpFields);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converter classes that must be supplied to this DAO from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the field above creates its own Converters instance.
    return Collections.emptyList();
  }
}
