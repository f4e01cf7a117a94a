/*
 * Reads favorite recipe ids from a Room database and turns each row into a Favorites.Ids of
 * RecordId, AssetId and CapiId through one shared Converters instance. One fixed join query feeds
 * an observable list, while the two other methods run a query handed in by the caller, once
 * synchronously and once as observable data. The observable forms re-run their query whenever the
 * invalidation tracker reports a change to v2_recipe or v2_cookbook_entry. A record id that
 * converts to null aborts the read with IllegalStateException, while null asset and capi ids are
 * passed through to the converters.
 */
package com.cyrolio.leckertagesrezepte.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.AssetId;
import com.cyrolio.leckertagesrezepte.domain.CapiId;
import com.cyrolio.leckertagesrezepte.domain.RecordId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class Favorites_Impl extends Favorites {
  private final RoomDatabase __db;

  /**
   * One converter object serves every query in this class, mapping raw long and string column
   * values to the id types.
   */
  private final Converters __converters = new Converters();

  public Favorites_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  protected LiveData<List<Ids>> liveAllInternal() {
    // Only recipes that have a matching cookbook entry are returned, and a recipe with two entries
    // appears twice; the column order matters because the loop below reads columns by position 0,
    // 1 and 2.
    final String _sql = "SELECT r.number AS record_id, r.asset_id AS asset_id, r.capi_id AS capi_id FROM v2_recipe r INNER JOIN v2_cookbook_entry e ON e.recipe_number = r.number";
    // Acquired once with zero bind arguments and reused on every re-run of the callable, which is
    // why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are observed, so adding or removing a cookbook entry and editing a recipe
    // each trigger a fresh query; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_recipe",
        "v2_cookbook_entry"}, false, new Callable<List<Ids>>() {
      @Override
      public List<Ids> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count so the list does not regrow while rows are added.
          final List<Ids> _result = new ArrayList<Ids>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordId _tmpRecord_id;
            final long _tmp;
            // The record id is read as a long with no null check, so its conversion decides
            // validity.
            _tmp = _cursor.getLong(0);
            final RecordId _tmp_1 = __converters.longToIdPointer(_tmp);
            // RecordId is required to be non-null, so a null from the converter stops the whole
            // read rather than yielding a partial list.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.RecordId', but it was NULL.");
            } else {
              _tmpRecord_id = _tmp_1;
            }
            final AssetId _tmpAsset_id;
            final String _tmp_2;
            if (_cursor.isNull(1)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(1);
            }
            // A SQL NULL reaches the converter as a Java null, and the converter decides what that
            // becomes.
            _tmpAsset_id = __converters.stringToIdAssetId(_tmp_2);
            final CapiId _tmpCapi_id;
            final String _tmp_3;
            if (_cursor.isNull(2)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(2);
            }
            _tmpCapi_id = __converters.stringToIdCapiId(_tmp_3);
            _result.add(new Favorites.Ids(_tmpRecord_id,_tmpAsset_id,_tmpCapi_id));
          }
          return _result;
        } finally {
          // Runs even when a conversion throws, so a failed row never leaks the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when the callable itself is collected,
        // since every invalidation re-runs it.
        _statement.release();
      }
    });
  }

  @Override
  protected List<Ids> findFavorites(final SimpleSQLiteQuery query) {
    // Fails fast if called inside a suspending transaction, because this method queries
    // synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Columns are found by name, so a caller's query may omit or reorder them; a missing column
      // gives -1, and the matching field is then null, e.g. selecting only record_id yields
      // Ids(record, null, null).
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "record_id");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(_cursor, "asset_id");
      final int _cursorIndexOfCapiId = CursorUtil.getColumnIndex(_cursor, "capi_id");
      final List<Ids> _result = new ArrayList<Ids>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordId _tmpRecord_id;
        if (_cursorIndexOfRecordId == -1) {
          _tmpRecord_id = null;
        } else {
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfRecordId);
          final RecordId _tmp_1 = __converters.longToIdPointer(_tmp);
          // A present record_id column whose value converts to null is treated as corrupt data and
          // throws.
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.RecordId', but it was NULL.");
          } else {
            _tmpRecord_id = _tmp_1;
          }
        }
        final AssetId _tmpAsset_id;
        if (_cursorIndexOfAssetId == -1) {
          _tmpAsset_id = null;
        } else {
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAssetId)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
          }
          _tmpAsset_id = __converters.stringToIdAssetId(_tmp_2);
        }
        final CapiId _tmpCapi_id;
        if (_cursorIndexOfCapiId == -1) {
          _tmpCapi_id = null;
        } else {
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCapiId)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCapiId);
          }
          _tmpCapi_id = __converters.stringToIdCapiId(_tmp_3);
        }
        // Every row becomes one Ids, so duplicate rows from the caller's query stay duplicated.
        _result.add(new Favorites.Ids(_tmpRecord_id,_tmpAsset_id,_tmpCapi_id));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected LiveData<List<Ids>> liveFavoriteStatus(final SimpleSQLiteQuery query) {
    // The observed tables are fixed to these two, whatever tables the caller's query actually
    // reads, so changes elsewhere will not refresh this data.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_cookbook_entry",
        "v2_recipe"}, false, new Callable<List<Ids>>() {
      @Override
      public List<Ids> call() throws Exception {
        // Unlike liveAllInternal, nothing is acquired from the pool here, so no finalize release
        // is needed.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "record_id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(_cursor, "asset_id");
          final int _cursorIndexOfCapiId = CursorUtil.getColumnIndex(_cursor, "capi_id");
          final List<Ids> _result = new ArrayList<Ids>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordId _tmpRecord_id;
            if (_cursorIndexOfRecordId == -1) {
              _tmpRecord_id = null;
            } else {
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfRecordId);
              final RecordId _tmp_1 = __converters.longToIdPointer(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.cyrolio.leckertagesrezepte.domain.RecordId', but it was NULL.");
              } else {
                _tmpRecord_id = _tmp_1;
              }
            }
            final AssetId _tmpAsset_id;
            if (_cursorIndexOfAssetId == -1) {
              _tmpAsset_id = null;
            } else {
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAssetId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAssetId);
              }
              _tmpAsset_id = __converters.stringToIdAssetId(_tmp_2);
            }
            final CapiId _tmpCapi_id;
            if (_cursorIndexOfCapiId == -1) {
              _tmpCapi_id = null;
            } else {
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCapiId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCapiId);
              }
              _tmpCapi_id = __converters.stringToIdCapiId(_tmp_3);
            }
            _result.add(new Favorites.Ids(_tmpRecord_id,_tmpAsset_id,_tmpCapi_id));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reports that no type converters must be supplied to this implementation from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
