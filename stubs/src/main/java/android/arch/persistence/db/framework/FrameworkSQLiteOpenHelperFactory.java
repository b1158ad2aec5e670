// Stand-in for Android Architecture Components' FrameworkSQLiteOpenHelperFactory (Google's
// repository only): the Support SQLite interfaces on the platform's android.database.sqlite.
package android.arch.persistence.db.framework;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new Database(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new Database(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new Database(db));
            }
        };
        // Every call wraps the database in a new object, while the library hands back one kept
        // wrapper for the same SQLiteDatabase.
        return () -> new Database(helper.getWritableDatabase());
    }

    private static class Program implements SupportSQLiteProgram {
        private final SQLiteProgram delegate;

        Program(SQLiteProgram delegate) {
            this.delegate = delegate;
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }
    }

    private static final class Statement extends Program implements SupportSQLiteStatement {
        private final SQLiteStatement delegate;

        Statement(SQLiteStatement delegate) {
            super(delegate);
            this.delegate = delegate;
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }
    }

    private static final class Database implements SupportSQLiteDatabase {
        private final SQLiteDatabase delegate;

        Database(SQLiteDatabase delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execSQL(String sql) {
            delegate.execSQL(sql);
        }

        @Override
        public Cursor query(String sql) {
            return delegate.rawQuery(sql, null);
        }

        @Override
        public Cursor query(final SupportSQLiteQuery query) {
            return delegate.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
                query.bindTo(new Program(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }, query.getSql(), new String[0], null);
        }

        @Override
        public SupportSQLiteStatement compileStatement(String sql) {
            return new Statement(delegate.compileStatement(sql));
        }

        @Override
        public void beginTransaction() {
            delegate.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            delegate.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            delegate.endTransaction();
        }
    }
}
