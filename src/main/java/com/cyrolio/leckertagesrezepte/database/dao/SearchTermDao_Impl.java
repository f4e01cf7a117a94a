/*
 * Backs the search term DAO with a RoomDatabase, running every query as a SQLite statement whose
 * parameters are bound by position. last_used moves between Instant and Long through Converters.
 * Within the transaction that save opens, find reads without a transaction of its own, while
 * insertTerm and updateTerm open transactions that nest inside the outer one, so all of them
 * commit or roll back together. liveTermCount and liveTerms give the invalidation tracker a
 * Callable that reruns whenever v2_search_term changes. One private reader turns a cursor row into
 * a SearchTerm for both find and liveTerms.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrolio.leckertagesrezepte.database.Converters;
import com.cyrolio.leckertagesrezepte.domain.SearchTerm;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to v2_search_term. save() runs its lookup and write in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTermDao_Impl extends SearchTermDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchTerm> __insertionAdapterOfSearchTerm;

  private final Converters __converters = new Converters();

  // One compiled UPDATE is shared across calls; every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTerm;

  public SearchTermDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchTerm = new EntityInsertionAdapter<SearchTerm>(__db) {
      @Override
      public String createQuery() {
        // nullif turns number 0 into NULL, so SQLite assigns the number of a new term.
        return "INSERT OR ABORT INTO `v2_search_term` (`number`,`term`,`clean`,`last_used`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTerm value) {
        // A nonzero number is inserted as given, and a number that already exists then fails under
        // OR ABORT.
        stmt.bindLong(1, value.getNumber());
        stmt.bindString(2, value.getTerm());
        stmt.bindString(3, value.getClean());
        // A null Instant is stored as NULL, but the row reader throws when it meets a NULL
        // last_used.
        final Long _tmp = __converters.instantToLong(value.getLastUsed());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateTerm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE v2_search_term SET term = ?, last_used = ? WHERE number = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insertTerm(final SearchTerm term) {
    // Room check that throws when called from inside a suspending transaction, where this blocking
    // write must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTerm.insert(term);
      // Without this flag, endTransaction rolls the insert back; an aborting conflict skips it by
      // throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final String term) {
    // The lookup by clean form and the insert or update commit together.
    __db.beginTransaction();
    try {
      // An exception from find or a write skips the success flag, so endTransaction undoes
      // everything save wrote.
      super.save(term);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateTerm(final int number, final String term, final Instant lastUsed) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back for reuse even if the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTerm.acquire();
    // Bind order follows the SQL, term then last_used then number, not the order of the method's
    // parameters.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, term);
    _argIndex = 2;
    final Long _tmp = __converters.instantToLong(lastUsed);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, number);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is ignored, so a number without a row updates nothing and raises
        // no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTerm.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> liveTermCount() {
    final String _sql = "SELECT COUNT(*) FROM v2_search_term";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each requery outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_search_term"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so an empty table gives 0, not null.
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

      // The statement is reused on every requery and is released only once the Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SearchTerm>> liveTerms(final String pattern, final int limit) {
    final String _sql = "SELECT * FROM v2_search_term WHERE clean LIKE ? ORDER BY last_used DESC, number DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is bound unchanged, so wildcards must be in it: "apf%" matches clean forms
      // starting with apf, and SQLite's LIKE ignores ASCII case.
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit, so -1 returns every match.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"v2_search_term"}, false, new Callable<List<SearchTerm>>() {
      @Override
      public List<SearchTerm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<SearchTerm> _result = new ArrayList<SearchTerm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comCyrolioLeckertagesrezepteDomainSearchTerm(_cursor));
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
  protected SearchTerm find(final String clean) {
    final String _sql = "SELECT * FROM v2_search_term WHERE clean = ? ORDER BY number LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clean);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SearchTerm _result;
      // Only the first row is read; no row gives null, which makes save insert.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyrolioLeckertagesrezepteDomainSearchTerm(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query, so the statement goes back to Room's pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // No converter instances are needed from outside, since Converters is created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private SearchTerm __entityCursorConverter_comCyrolioLeckertagesrezepteDomainSearchTerm(
      Cursor cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // throws.
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(cursor, "term");
    final int _cursorIndexOfClean = CursorUtil.getColumnIndexOrThrow(cursor, "clean");
    final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
    final int _tmpNumber;
    _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
    final String _tmpTerm;
    _tmpTerm = cursor.getString(_cursorIndexOfTerm);
    final String _tmpClean;
    _tmpClean = cursor.getString(_cursorIndexOfClean);
    final Instant _tmpLastUsed;
    final Long _tmp;
    if (cursor.isNull(_cursorIndexOfLastUsed)) {
      _tmp = null;
    } else {
      _tmp = cursor.getLong(_cursorIndexOfLastUsed);
    }
    _tmpLastUsed = __converters.longToInstant(_tmp);
    // SearchTerm needs a non-null Instant, so a row with NULL last_used makes the read throw.
    if (_tmpLastUsed == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
    }
    return new SearchTerm(_tmpNumber,_tmpTerm,_tmpClean,_tmpLastUsed);
  }
}
