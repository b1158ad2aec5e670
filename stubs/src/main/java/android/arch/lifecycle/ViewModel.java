// Stand-in for Android Architecture Components' ViewModel (Google's repository only).
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
