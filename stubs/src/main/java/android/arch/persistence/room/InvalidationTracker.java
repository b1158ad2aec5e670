// Stand-in for Android Architecture Components' InvalidationTracker (Google's repository only):
// nothing in this app observes a table, so there is nothing to track or notify.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;

public class InvalidationTracker {

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
    }

    void internalInit(SupportSQLiteDatabase database) {
    }
}
