/*
 * Maps IngredientRecordShopping objects to and from rows of the IngredientRecordShopping table
 * through Room's SQLite wrappers. The constructor prepares an insertion adapter, a deletion
 * adapter, an update adapter and a shared delete-everything statement, all bound to the same
 * RoomDatabase. Each write method runs one of these inside its own transaction, which is rolled
 * back unless setTransactionSuccessful is reached. The two read methods bind their arguments into
 * a pooled RoomSQLiteQuery and walk the cursor row by row, rebuilding each object from its columns
 * and setting the id after construction. Cursors, pooled queries and the shared statement are
 * handed back in finally blocks.
 */
package com.cyrolio.leckertagesrezepte.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class IngredientRecordShoppingDao_Impl implements IngredientRecordShoppingDao {
  /**
   * Database that every adapter and statement below is bound to; each method opens its
   * transactions and queries on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole object as a new row; a constraint conflict skips the row instead of raising an
   * error, so a failed insert is silent.
   */
  private final EntityInsertionAdapter<IngredientRecordShopping> __insertionAdapterOfIngredientRecordShopping;

  /**
   * Deletes the row whose id matches the object's id; no other field is consulted.
   */
  private final EntityDeletionOrUpdateAdapter<IngredientRecordShopping> __deletionAdapterOfIngredientRecordShopping;

  /**
   * Rewrites all nine columns of the row found by the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<IngredientRecordShopping> __updateAdapterOfIngredientRecordShopping;

  /**
   * One compiled statement reused across calls to empty the table; it is acquired before each use
   * and released afterwards so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIngredientsFromShoppingList;

  public IngredientRecordShoppingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIngredientRecordShopping = new EntityInsertionAdapter<IngredientRecordShopping>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 reach the table as NULL instead of 0, while any other id is
        // written as given; the nine placeholders are filled by bind in column order.
        return "INSERT OR IGNORE INTO `IngredientRecordShopping` (`id`,`quantityPrefix`,`quantity`,`unit`,`unitPostfix`,`ingredientPrefix`,`ingredientName`,`ingredientPostfix`,`isCrossedOut`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientRecordShopping value) {
        // Placeholder numbers start at 1 and follow the column list; each nullable string column
        // binds SQL NULL explicitly when its field is null.
        stmt.bindLong(1, value.id);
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; both
        // readers turn any nonzero value back into true.
        final int _tmp = value.isCrossedOut ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfIngredientRecordShopping = new EntityDeletionOrUpdateAdapter<IngredientRecordShopping>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part, so an object whose id matches no row deletes nothing.
        return "DELETE FROM `IngredientRecordShopping` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientRecordShopping value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfIngredientRecordShopping = new EntityDeletionOrUpdateAdapter<IngredientRecordShopping>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in the WHERE clause with the same value, so the key of the
        // row stays the same; OR IGNORE makes a constraint failure skip the row quietly, and an id
        // with no row changes nothing.
        return "UPDATE OR IGNORE `IngredientRecordShopping` SET `id` = ?,`quantityPrefix` = ?,`quantity` = ?,`unit` = ?,`unitPostfix` = ?,`ingredientPrefix` = ?,`ingredientName` = ?,`ingredientPostfix` = ?,`isCrossedOut` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredientRecordShopping value) {
        stmt.bindLong(1, value.id);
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
        final int _tmp = value.isCrossedOut ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The tenth placeholder is the WHERE id, bound to the same id as placeholder 1.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllIngredientsFromShoppingList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameters, so every row of the table is removed.
        return "delete from IngredientRecordShopping";
      }
    };
  }

  @Override
  public void insertIngredientShopping(final IngredientRecordShopping ingredientRecordShopping) {
    // Room check, made before any database work, that throws when this blocking call is made
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, the endTransaction in the finally block rolls the insert
    // back, so an exception leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredientRecordShopping.insert(ingredientRecordShopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIngredientFromShoppingList(final IngredientRecordShopping ingredientRecordShopping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the count of removed rows it returns is dropped,
      // so the caller cannot tell whether anything matched.
      __deletionAdapterOfIngredientRecordShopping.handle(ingredientRecordShopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIngredientShopping(final IngredientRecordShopping ingredientRecordShopping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the delete; an object whose id has no row makes the update a
      // no-op without an error.
      __updateAdapterOfIngredientRecordShopping.handle(ingredientRecordShopping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllIngredientsFromShoppingList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIngredientsFromShoppingList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIngredientsFromShoppingList.release(_stmt);
    }
  }

  @Override
  public List<IngredientRecordShopping> loadIngredientRecordByName(final String name) {
    final String _sql = "select * from IngredientRecordShopping where ingredientName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and ingredientName = NULL is never true in SQL, so the result is
    // then an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of letting the loop read a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantityPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrefix");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPostfix");
      final int _cursorIndexOfIngredientPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPrefix");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientName");
      final int _cursorIndexOfIngredientPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPostfix");
      final int _cursorIndexOfIsCrossedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossedOut");
      // getCount sizes the list up front; when no row matches, the method returns an empty list,
      // not null.
      final List<IngredientRecordShopping> _result = new ArrayList<IngredientRecordShopping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final boolean _tmpIsCrossedOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCrossedOut);
        // Example: a stored 1 gives true and a stored 0 gives false.
        _tmpIsCrossedOut = _tmp != 0;
        final IngredientRecordShopping _item = new IngredientRecordShopping(_tmpQuantityPrefix,_tmpQuantity,_tmpUnit,_tmpUnitPostfix,_tmpIngredientPrefix,_tmpIngredientName,_tmpIngredientPostfix,_tmpIsCrossedOut);
        // The constructor takes no id, so the key read from the row is assigned afterwards; update
        // and delete find their row by this id.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query goes back to its pool; both happen even if
      // reading a row throws.
      _statement.release();
    }
  }

  @Override
  public List<IngredientRecordShopping> loadAllIngredientsFromShoppingList() {
    // Rows come back sorted by ingredientName; in ascending order SQLite places rows with a NULL
    // name first.
    final String _sql = "select * from IngredientRecordShopping ORDER BY ingredientName";
    // There are no parameters, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuantityPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityPrefix");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPostfix");
      final int _cursorIndexOfIngredientPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPrefix");
      final int _cursorIndexOfIngredientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientName");
      final int _cursorIndexOfIngredientPostfix = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientPostfix");
      final int _cursorIndexOfIsCrossedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossedOut");
      final List<IngredientRecordShopping> _result = new ArrayList<IngredientRecordShopping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final boolean _tmpIsCrossedOut;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCrossedOut);
        _tmpIsCrossedOut = _tmp != 0;
        final IngredientRecordShopping _item = new IngredientRecordShopping(_tmpQuantityPrefix,_tmpQuantity,_tmpUnit,_tmpUnitPostfix,_tmpIngredientPrefix,_tmpIngredientName,_tmpIngredientPostfix,_tmpIsCrossedOut);
        // As in loadIngredientRecordByName, the id is set after construction because the
        // constructor does not take it.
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
   * Empty list: every column maps directly to a string, integer or boolean field, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
