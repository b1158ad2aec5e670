// Stand-in for Android Architecture Components' LifecycleObserver (Google's repository only).
package android.arch.lifecycle;

public interface LifecycleObserver {
}
