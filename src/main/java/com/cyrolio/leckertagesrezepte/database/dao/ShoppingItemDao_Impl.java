/*
 * Backs the shopping item DAO with a RoomDatabase, covering v4_shopping_item and the two
 * suggestion tables for ingredient names and measure scales. Each single write runs in its own
 * transaction, whether it is an insert, an update, or a shared UPDATE or DELETE statement. The
 * by-name methods wrap the superclass logic in an outer transaction in which those inner
 * transactions nest. bindShoppingItem maps an item to columns 1 to 7 for both insert and update,
 * and one row reader maps rows back into ShoppingItem. Table-watching queries return LiveData,
 * while ingredient suggestions come as one-shot RxJava Singles.
 */
package com.cyrolio.leckertagesrezepte.database.dao;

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

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.IngredientNameSuggestion;
import com.cyrolio.leckertagesrezepte.domain.Measure;
import com.cyrolio.leckertagesrezepte.domain.MeasureScaleSuggestion;
import com.cyrolio.leckertagesrezepte.domain.Quantity;
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to v4_shopping_item and the two suggestion tables. Merging by name runs in one
 * transaction per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingItemDao_Impl extends ShoppingItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingItem> __insertionAdapterOfShoppingItem;

  // Converts dimensions, quantities and scales to and from the String columns that hold them.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<IngredientNameSuggestion> __insertionAdapterOfIngredientNameSuggestion;

  private final EntityInsertionAdapter<MeasureScaleSuggestion> __insertionAdapterOfMeasureScaleSuggestion;

  // Writes every column of an item, locating its row by number.
  private final EntityDeletionOrUpdateAdapter<ShoppingItem> __updateAdapterOfShoppingItem;

  // Each shared statement is compiled once and reused; acquire and release must pair around every
  // use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCrossedOut;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIfCrossedOut;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  public ShoppingItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingItem = new EntityInsertionAdapter<ShoppingItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns number 0 into NULL, so SQLite assigns the number of a new item.
        return "INSERT OR ABORT INTO `v4_shopping_item` (`number`,`quantity_value`,`quantity_dimension`,`display_quantity`,`display_scale`,`item_name`,`crossed_out`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        // Same helper as the update, so insert and update bind columns 1 to 7 identically.
        bindShoppingItem(stmt, value);
      }
    };
    this.__insertionAdapterOfIngredientNameSuggestion = new EntityInsertionAdapter<IngredientNameSuggestion>(__db) {
      @Override
      public String createQuery() {
        // The latest spelling of a name replaces the stored one.
        return "INSERT OR REPLACE INTO `v1_ingredient_name_suggestion` (`name`,`text`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientNameSuggestion value) {
        // name is the lookup key and text the spelling shown, as the suggestion queries filter and
        // sort by name but return text.
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getText());
      }
    };
    this.__insertionAdapterOfMeasureScaleSuggestion = new EntityInsertionAdapter<MeasureScaleSuggestion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row clashing on a unique key before writing, so a repeated row
        // overwrites the stored one instead of aborting.
        return "INSERT OR REPLACE INTO `v1_measure_scale_suggestion` (`name`,`scale`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureScaleSuggestion value) {
        stmt.bindString(1, value.getName());
        // A null scale from the converter is stored as NULL; doListScales then returns it as a
        // null entry.
        final String _tmp = __converters.measurementScaleToString(value.getScale());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
      @Override
      public String createQuery() {
        // Parameter 8 feeds the WHERE clause and carries the same number as parameter 1.
        return "UPDATE OR ABORT `v4_shopping_item` SET `number` = ?,`quantity_value` = ?,`quantity_dimension` = ?,`display_quantity` = ?,`display_scale` = ?,`item_name` = ?,`crossed_out` = ? WHERE `number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
        bindShoppingItem(stmt, value);
        // Since SET writes the same number back, an update never moves an item to another number.
        stmt.bindLong(8, value.getNumber());
      }
    };
    this.__preparedStmtOfUpdateItemCrossedOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v4_shopping_item SET crossed_out = ? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIfCrossedOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Crossed-out flags are stored as 1 and 0, so any nonzero value counts as crossed out
        // here.
        final String _query = "DELETE FROM v4_shopping_item WHERE crossed_out <> 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM v4_shopping_item WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the item table is cleared; both suggestion tables keep their rows.
        final String _query = "DELETE FROM v4_shopping_item";
        return _query;
      }
    };
  }

  // Binds the seven columns in table order, shared by the insert and the update.
  private void bindShoppingItem(SupportSQLiteStatement stmt, ShoppingItem value) {
    stmt.bindLong(1, value.getNumber());
    stmt.bindLong(2, value.getQuantityValue());
    // The dimension is bound with no NULL branch, unlike columns 4 and 5, so its converter must
    // return a string.
    stmt.bindString(3, __converters.dimensionToString(value.getQuantityDimension()));
    final String _tmp = __converters.quantityToString(value.getDisplayQuantity());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp);
    }
    final String _tmp_1 = __converters.measurementScaleToString(value.getDisplayScale());
    if (_tmp_1 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_1);
    }
    stmt.bindString(6, value.getItemName());
    // true becomes 1 and false 0; the row reader maps any nonzero value back to true.
    final int _tmp_2 = value.getCrossedOut() ? 1 : 0;
    stmt.bindLong(7, _tmp_2);
  }

  @Override
  protected void insertItem(final ShoppingItem item) {
    // Throws if called from inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT an item whose nonzero number already exists throws, and endTransaction then
      // rolls back.
      __insertionAdapterOfShoppingItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateItem(final ShoppingItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by number; the affected-row count is dropped, so an item whose number has no row
      // changes nothing.
      __updateAdapterOfShoppingItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void doUpdateIngredientSuggestion(final IngredientNameSuggestion record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE this both adds new suggestions and refreshes existing ones.
      __insertionAdapterOfIngredientNameSuggestion.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void doUpdateScaleSuggestion(final MeasureScaleSuggestion record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasureScaleSuggestion.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdateByName(final ShoppingItem item) {
    // The lookup by name, the merge write and the suggestions commit together.
    __db.beginTransaction();
    try {
      // Any exception from the superclass skips the success flag, so endTransaction also undoes
      // inner writes whose nested transactions already ended successfully.
      super.addOrUpdateByName(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdateAllByName(final Iterable<ShoppingItem> items) {
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction: an exception on any item also rolls back the items
      // handled before it.
      super.addOrUpdateAllByName(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItemCrossedOut(final long number, final boolean crossedOut) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCrossedOut.acquire();
    int _argIndex = 1;
    // Same 1 and 0 encoding as bindShoppingItem, so deleteIfCrossedOut and the active count see
    // the change.
    final int _tmp = crossedOut ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, number);
    try {
      __db.beginTransaction();
      try {
        // A number with no row updates nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemCrossedOut.release(_stmt);
    }
  }

  @Override
  public void deleteIfCrossedOut() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfCrossedOut.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every crossed-out item in one statement; if 2 of 5 items are crossed out, 3
        // remain.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteIfCrossedOut.release(_stmt);
    }
  }

  @Override
  public void deleteItem(final long number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, number);
    try {
      __db.beginTransaction();
      try {
        // An unknown number deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItem.release(_stmt);
    }
  }

  @Override
  public void deleteAllItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ShoppingItem>> liveItemList() {
    // The view model sorts the list itself, so rows come in insertion order.
    final String _sql = "SELECT * FROM v4_shopping_item ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the query whenever v4_shopping_item changes, outside a transaction since the flag is
    // false.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v4_shopping_item"}, false, new Callable<List<ShoppingItem>>() {
      @Override
      public List<ShoppingItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table gives an empty list.
          final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comCyrolioLeckertagesrezepteDomainShoppingItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> liveActiveItemCount() {
    // Counts rows with crossed_out = 0, so 5 items with 2 crossed out give 3.
    final String _sql = "SELECT COUNT(*) FROM v4_shopping_item WHERE crossed_out = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"v4_shopping_item"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so an empty list gives 0 rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by each requery and released only when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  protected LiveData<List<String>> doListScales() {
    // Returns the raw scale strings, not converted Scale values, ordered by suggestion name; NULL
    // scales become null entries.
    final String _sql = "SELECT scale FROM v1_measure_scale_suggestion ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"v1_measure_scale_suggestion"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readStrings(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected List<ShoppingItem> find(final String name) {
    // NOCASE folds ASCII letters only, as stored names are matched ignoring case.
    final String _sql = "SELECT * FROM v4_shopping_item WHERE item_name = ? COLLATE NOCASE ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Every matching row comes back, lowest number first, so names that differ only in ASCII
      // case all reach the caller.
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unknown name yields an empty list, never null.
      final List<ShoppingItem> _result = new ArrayList<ShoppingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyrolioLeckertagesrezepteDomainShoppingItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, as this query runs only once.
      _statement.release();
    }
  }

  @Override
  protected Single<List<String>> doListIngredientSuggestions() {
    // All ingredient suggestions as their display text, ordered by name.
    final String _sql = "SELECT text FROM v1_ingredient_name_suggestion ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createSingle(_statement);
  }

  @Override
  protected Single<List<String>> doListIngredientSuggestions(final String prefix) {
    // The argument is the whole LIKE pattern, so a prefix match needs a trailing %: "kar%" matches
    // names beginning with kar, while "kar" alone matches only that name, ignoring ASCII case.
    final String _sql = "SELECT text FROM v1_ingredient_name_suggestion WHERE name LIKE ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    return __createSingle(_statement);
  }

  // The query runs on subscription, on the subscriber's scheduler.
  private Single<List<String>> __createSingle(final RoomSQLiteQuery _statement) {
    // A Single subscribed more than once reruns the query with the same RoomSQLiteQuery, which
    // finalize releases only after the Callable is collected.
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readStrings(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads column 0 of every row, keeping NULL as a null entry; the caller closes the cursor.
  private static List<String> __readStrings(Cursor _cursor) {
    final List<String> _result = new ArrayList<String>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _item;
      if (_cursor.isNull(0)) {
        _item = null;
      } else {
        _item = _cursor.getString(0);
      }
      _result.add(_item);
    }
    return _result;
  }

  // No converter instances are needed from outside, since Converters is created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private ShoppingItem __entityCursorConverter_comCyrolioLeckertagesrezepteDomainShoppingItem(
      Cursor cursor) {
    // Columns are located by name, so the column order of SELECT * does not matter; a missing
    // column throws.
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final int _cursorIndexOfQuantityValue = CursorUtil.getColumnIndexOrThrow(cursor, "quantity_value");
    final int _cursorIndexOfQuantityDimension = CursorUtil.getColumnIndexOrThrow(cursor, "quantity_dimension");
    final int _cursorIndexOfDisplayQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "display_quantity");
    final int _cursorIndexOfDisplayScale = CursorUtil.getColumnIndexOrThrow(cursor, "display_scale");
    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "item_name");
    final int _cursorIndexOfCrossedOut = CursorUtil.getColumnIndexOrThrow(cursor, "crossed_out");
    final long _tmpNumber;
    _tmpNumber = cursor.getLong(_cursorIndexOfNumber);
    final long _tmpQuantityValue;
    _tmpQuantityValue = cursor.getLong(_cursorIndexOfQuantityValue);
    final Measure.Dimension _tmpQuantityDimension;
    // The dimension string is read without a NULL check, mirroring its binding without a NULL
    // branch.
    _tmpQuantityDimension = __converters.stringToDimension(cursor.getString(_cursorIndexOfQuantityDimension));
    final Quantity _tmpDisplayQuantity;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfDisplayQuantity)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfDisplayQuantity);
    }
    // A NULL display_quantity reaches the converter as null, and its result becomes the item's
    // display quantity.
    _tmpDisplayQuantity = __converters.stringToQuantity(_tmp);
    final Measure.Scale _tmpDisplayScale;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfDisplayScale)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfDisplayScale);
    }
    _tmpDisplayScale = __converters.stringToMeasurementScale(_tmp_1);
    final String _tmpItemName;
    _tmpItemName = cursor.getString(_cursorIndexOfItemName);
    final boolean _tmpCrossedOut;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfCrossedOut);
    _tmpCrossedOut = _tmp_2 != 0;
    return new ShoppingItem(_tmpNumber,_tmpQuantityValue,_tmpQuantityDimension,_tmpDisplayQuantity,_tmpDisplayScale,_tmpItemName,_tmpCrossedOut);
  }
}
