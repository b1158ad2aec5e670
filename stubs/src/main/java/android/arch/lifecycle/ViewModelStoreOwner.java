// Stand-in for Android Architecture Components' ViewModelStoreOwner (Google's repository only).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
