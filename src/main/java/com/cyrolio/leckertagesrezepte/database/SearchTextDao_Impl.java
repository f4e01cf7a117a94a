/*
 * Implements SearchTextDao on a RoomDatabase. Writes either go through an insertion adapter or
 * acquire a shared statement, bind its arguments, run it inside a transaction and release it in a
 * finally block. Reads bind their arguments into a pooled query, walk the cursor and turn each row
 * into a SearchText. Each method first asserts that it is not running inside a suspending
 * transaction.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTextDao_Impl implements SearchTextDao {
    // The database that every statement, transaction and query in this class runs on.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by insertText to bind each SearchText into the
    // INSERT OR IGNORE statement.
    private final EntityInsertionAdapter<SearchText> __insertionAdapterOfSearchText;

    private final SharedSQLiteStatement __preparedStmtOfDeleteSearchedtext;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSearchText;

    public SearchTextDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchText = new EntityInsertionAdapter<SearchText>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next id. A nonzero
                // id is stored as given, and the row is skipped if that id is already taken.
                return "INSERT OR IGNORE INTO `SearchText` (`id`,`searchedText`,`dateLastDateUsed`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchText value) {
                // Bind positions 1 to 3 follow the column order in the query: id, searchedText,
                // dateLastDateUsed.
                stmt.bindLong(1, value.id);
                // A null text is bound as SQL NULL explicitly instead of being passed to
                // bindString.
                if (value.searchedText == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.searchedText);
                }
                stmt.bindLong(3, value.dateLastDateUsed);
            }
        };
        // One statement is prepared and reused across calls. Each use must acquire it, bind,
        // execute and release it.
        this.__preparedStmtOfDeleteSearchedtext = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from SearchText where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSearchText = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update SearchText set dateLastDateUsed = ? " +
                        " WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertText(final SearchText search) {
        // The transaction makes the insert commit only after setTransactionSuccessful. If insert
        // throws, endTransaction runs without that mark and rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchText.insert(search);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSearchedtext(final int id) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in the finally block, so the statement returns to
        // reuse even when execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchedtext.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSearchedtext.release(_stmt);
        }
    }

    @Override
    public int updateSearchText(final int id, final long dateLastUsed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchText.acquire();
        int _argIndex = 1;
        // Binding follows the placeholder order: dateLastUsed fills the first "?" and id the
        // second, which is the reverse of the method's parameter order.
        _stmt.bindLong(_argIndex, dateLastUsed);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Returns the number of rows changed: 1 when the id exists, 0 when it does not.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSearchText.release(_stmt);
        }
    }

    @Override
    public List<SearchText> loadSearchedText(final String searchedText) {
        // Exact, case-sensitive match on the stored text. A null argument is bound as NULL, and "=
        // NULL" matches no row in SQL, so the result is then empty.
        final String _sql = "select * from SearchText where searchedText = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (searchedText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchedText);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop. A missing column throws instead
            // of returning a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSearchedText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedText");
            final int _cursorIndexOfDateLastDateUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastDateUsed");
            // The list is sized to the row count up front, and the result is empty when no row
            // matches.
            final List<SearchText> _result = new ArrayList<SearchText>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchText _item;
                final String _tmpSearchedText;
                if (_cursor.isNull(_cursorIndexOfSearchedText)) {
                    _tmpSearchedText = null;
                } else {
                    _tmpSearchedText = _cursor.getString(_cursorIndexOfSearchedText);
                }
                // The constructor sets dateLastDateUsed to the current time, so the stored value
                // must be assigned afterwards, as the next lines do.
                _item = new SearchText(_tmpSearchedText);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.dateLastDateUsed = _cursor.getLong(_cursorIndexOfDateLastDateUsed);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even if
            // reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchText> loadAllSearchedTextsOrderedByDate() {
        final String _sql = "select * from SearchText ORDER BY dateLastDateUsed DESC";
        final int _argCount = 0;
        // No placeholders in this query, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSearchedText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedText");
            final int _cursorIndexOfDateLastDateUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastDateUsed");
            final List<SearchText> _result = new ArrayList<SearchText>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SearchText _item;
                final String _tmpSearchedText;
                if (_cursor.isNull(_cursorIndexOfSearchedText)) {
                    _tmpSearchedText = null;
                } else {
                    _tmpSearchedText = _cursor.getString(_cursorIndexOfSearchedText);
                }
                // As in loadSearchedText, the stored id and date overwrite what the constructor
                // set.
                _item = new SearchText(_tmpSearchedText);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.dateLastDateUsed = _cursor.getLong(_cursorIndexOfDateLastDateUsed);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because the entity's columns are only int, String and long, which need
    // no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
