// Stand-in for Android Architecture Components' Observer (Google's repository only).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
