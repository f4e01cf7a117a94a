/*
 * Implements IngredientRecordDao against a RoomDatabase. The constructor builds two reusable
 * statement holders: an insertion adapter that binds the nine columns of an IngredientRecord, and
 * a shared delete-by-recipe statement. Each write asserts that no suspending transaction is
 * active, runs in a transaction that commits only if setTransactionSuccessful is reached, and
 * frees its statement afterwards. The load binds recipeId into a pooled query and maps each cursor
 * row back to an IngredientRecord, closing the cursor and releasing the query in finally.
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

public final class IngredientRecordDao_Impl implements IngredientRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IngredientRecord> __insertionAdapterOfIngredientRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIngredientsForRecipe;

  public IngredientRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert once and reuses it for every insertIngredient call.
    this.__insertionAdapterOfIngredientRecord = new EntityInsertionAdapter<IngredientRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite picks the next key; a fresh record with id 0
        // gets a new row, while id 5 is inserted as 5, and if row 5 exists OR IGNORE skips it.
        return "INSERT OR IGNORE INTO `IngredientRecord` (`id`,`quantityPrefix`,`quantity`,`unit`,`unitPostfix`,`ingredientPrefix`,`ingredientName`,`ingredientPostfix`,`recipeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientRecord value) {
        // Bind indices follow the column list in createQuery: 1 is id, 2 to 8 are the text parts,
        // 9 is recipeId; changing one order without the other misplaces values.
        stmt.bindLong(1, value.id);
        // Null fields are bound with bindNull, so they are stored as NULL and come back as null on
        // load.
        if (value.quantityPrefix == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.quantityPrefix);
        }
        if (value.quantity == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.quantity);
        }
        if (value.unit == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit);
        }
        if (value.unitPostfix == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.unitPostfix);
        }
        if (value.ingredientPrefix == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ingredientPrefix);
        }
        if (value.ingredientName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ingredientName);
        }
        if (value.ingredientPostfix == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ingredientPostfix);
        }
        if (value.recipeId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.recipeId);
        }
      }
    };
    // Compiled once; its single placeholder is rebound with the recipeId on each call.
    this.__preparedStmtOfDeleteIngredientsForRecipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from IngredientRecord where recipeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertIngredient(final IngredientRecord ingredientRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting id raises no exception here, because the statement uses INSERT OR IGNORE.
      __insertionAdapterOfIngredientRecord.insert(ingredientRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIngredientsForRecipe(final String recipeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIngredientsForRecipe.acquire();
    int _argIndex = 1;
    // A null recipeId binds NULL, and recipeId = NULL matches no row in SQL, so nothing is
    // deleted.
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    // Binding happens before the transaction opens; if the delete fails it is rolled back, and
    // finally still releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing hands the shared statement back so the next call can reuse it.
      __preparedStmtOfDeleteIngredientsForRecipe.release(_stmt);
    }
  }

  @Override
  public List<IngredientRecord> loadIngredientsByRecipeId(final String recipeId) {
    final String _sql = "select * from IngredientRecord where recipeId = ?";
    // The pooled query is acquired with room for one bound argument, the recipeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null recipeId matches nothing and the result is an empty list.
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query; getColumnIndexOrThrow throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantityPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrefix");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPostfix");
      final int _cursorIndexOfIngredientPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPrefix");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientName");
      final int _cursorIndexOfIngredientPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPostfix");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      // Presized to the row count; no matching rows give an empty list.
      final List<IngredientRecord> _result = new ArrayList<IngredientRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IngredientRecord _item;
        final String _tmpQuantityPrefix;
        if (_cursor.isNull(_cursorIndexOfQuantityPrefix)) {
          _tmpQuantityPrefix = null;
        } else {
          _tmpQuantityPrefix = _cursor.getString(_cursorIndexOfQuantityPrefix);
        }
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final String _tmpUnitPostfix;
        if (_cursor.isNull(_cursorIndexOfUnitPostfix)) {
          _tmpUnitPostfix = null;
        } else {
          _tmpUnitPostfix = _cursor.getString(_cursorIndexOfUnitPostfix);
        }
        final String _tmpIngredientPrefix;
        if (_cursor.isNull(_cursorIndexOfIngredientPrefix)) {
          _tmpIngredientPrefix = null;
        } else {
          _tmpIngredientPrefix = _cursor.getString(_cursorIndexOfIngredientPrefix);
        }
        final String _tmpIngredientName;
        if (_cursor.isNull(_cursorIndexOfIngredientName)) {
          _tmpIngredientName = null;
        } else {
          _tmpIngredientName = _cursor.getString(_cursorIndexOfIngredientName);
        }
        final String _tmpIngredientPostfix;
        if (_cursor.isNull(_cursorIndexOfIngredientPostfix)) {
          _tmpIngredientPostfix = null;
        } else {
          _tmpIngredientPostfix = _cursor.getString(_cursorIndexOfIngredientPostfix);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        // The constructor takes recipeId first, so arguments here are not in cursor column order.
        _item = new IngredientRecord(_tmpRecipeId,_tmpQuantityPrefix,_tmpQuantity,_tmpUnit,_tmpUnitPostfix,_tmpIngredientPrefix,_tmpIngredientName,_tmpIngredientPostfix);
        // The id is assigned after construction because the constructor has no id parameter.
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
