// Stand-in for Android Architecture Components' RoomSQLiteQuery (Google's repository only): a query
// with its bound arguments, handed to the statement when it runs.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;

/**
 * Keeps bound arguments in a 1-based array and replays them onto a program; unlike Room, acquire
 * never takes a pooled instance and release does nothing.
 */
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String query;
    private final Object[] arguments;

    private RoomSQLiteQuery(String query, int argumentCount) {
        this.query = query;
        this.arguments = new Object[argumentCount + 1];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    @Override
    public String getSql() {
        return query;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index < arguments.length; index++) {
            Object argument = arguments[index];
            if (argument == null) {
                program.bindNull(index);
            } else if (argument instanceof Long) {
                program.bindLong(index, (Long) argument);
            } else {
                program.bindString(index, (String) argument);
            }
        }
    }

    @Override
    public void bindNull(int index) {
        arguments[index] = null;
    }

    @Override
    public void bindLong(int index, long value) {
        arguments[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        arguments[index] = value;
    }

    public void release() {
    }
}
