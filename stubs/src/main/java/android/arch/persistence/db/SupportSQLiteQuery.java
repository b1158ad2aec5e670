// Stand-in for Android Architecture Components' SupportSQLiteQuery (Google's repository only).
package android.arch.persistence.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
