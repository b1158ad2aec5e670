// Stand-in for Android Architecture Components' SharedSQLiteStatement (Google's repository only): one
// compiled statement reused by its callers.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    /**
     * Shared even while in use, unlike the library.
     */
    public SupportSQLiteStatement acquire() {
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SupportSQLiteStatement statement) {
    }
}
