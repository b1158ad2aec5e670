// Stand-in for Android Architecture Components' SupportSQLiteStatement (Google's repository only).
package android.arch.persistence.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
