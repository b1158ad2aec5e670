// Stand-in for Android Architecture Components' SupportSQLiteProgram (Google's repository only).
package android.arch.persistence.db;

public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
