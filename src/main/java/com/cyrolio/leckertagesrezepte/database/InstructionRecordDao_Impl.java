/*
 * Implements the instruction DAO over Room's SQLite wrappers. The constructor prepares an
 * insertion adapter and a shared delete statement on one RoomDatabase. Each write runs inside its
 * own transaction, which rolls back unless it is marked successful, and the shared statement is
 * released after it. Loading binds recipeId into a pooled query, rebuilds each row into an
 * InstructionRecord and assigns its id afterwards, then closes the cursor and returns the query in
 * a finally block.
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
public final class InstructionRecordDao_Impl implements InstructionRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstructionRecord> __insertionAdapterOfInstructionRecord;

  /**
   * Compiled delete reused across calls; it is acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInstructionsForRecipe;

  public InstructionRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstructionRecord = new EntityInsertionAdapter<InstructionRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InstructionRecord` (`id`,`step`,`recipeId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionRecord value) {
        // Placeholders follow the column list starting at 1; a null step or recipeId binds SQL
        // NULL explicitly.
        stmt.bindLong(1, value.id);
        if (value.step == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.step);
        }
        if (value.recipeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.recipeId);
        }
      }
    };
    this.__preparedStmtOfDeleteInstructionsForRecipe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from InstructionRecord where recipeId = ?";
      }
    };
  }

  @Override
  public void insertInstruction(final InstructionRecord instruction) {
    // Throws when called inside a suspending Room transaction; the insert then runs in a
    // transaction that endTransaction rolls back unless setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstructionRecord.insert(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInstructionsForRecipe(final String recipeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstructionsForRecipe.acquire();
    int _argIndex = 1;
    // A null recipeId binds SQL NULL, and recipeId = NULL matches no row in SQL, so nothing is
    // deleted.
    if (recipeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction even when the delete throws, so the shared statement can be
      // acquired again.
      __preparedStmtOfDeleteInstructionsForRecipe.release(_stmt);
    }
  }

  @Override
  public List<InstructionRecord> loadInstructionsByRecipeId(final String recipeId) {
    final String _sql = "select * from InstructionRecord where recipeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recipeId binds SQL NULL, which no row equals, so the result is an empty list.
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipeId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied first nor cancellable; it stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final List<InstructionRecord> _result = new ArrayList<InstructionRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getString(_cursorIndexOfStep);
        }
        final String _tmpRecipeId;
        if (_cursor.isNull(_cursorIndexOfRecipeId)) {
          _tmpRecipeId = null;
        } else {
          _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
        }
        final InstructionRecord _item = new InstructionRecord(_tmpStep,_tmpRecipeId);
        // The id comes from the row after construction because the constructor takes only step and
        // recipeId.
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
   * No type converters are needed, because every column is an int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
