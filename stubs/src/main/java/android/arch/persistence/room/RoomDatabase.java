// Stand-in for Android Architecture Components' RoomDatabase (Google's repository only): builds the
// generated <Database>_Impl, opens it through its open helper and runs queries and transactions on
// it; off the main thread unless main-thread queries are allowed.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;

public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    /**
     * Never assigned in this stub, so it stays null, while the library's init fills it from the
     * builder's callbacks.
     */
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker invalidationTracker;
    private boolean allowMainThreadQueries;

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
        invalidationTracker = createInvalidationTracker();
        allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        invalidationTracker.internalInit(db);
    }

    /**
     * All five calls below pass this check, setTransactionSuccessful and endTransaction included,
     * while the library lets those two run on any thread.
     */
    private SupportSQLiteDatabase database() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return openHelper.getWritableDatabase();
    }

    public Cursor query(SupportSQLiteQuery query) {
        return database().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private boolean allowMainThreadQueries;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        public T build() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), e);
            }
            database.init(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory(), allowMainThreadQueries));
            return database;
        }
    }
}
