// Stand-in for Android Architecture Components' LifecycleOwner (Google's repository only).
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
