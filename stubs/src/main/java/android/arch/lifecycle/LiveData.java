// Stand-in for Android Architecture Components' LiveData (Google's repository only): holds a value
// and hands each new one to the observers whose owner is at least started, on the main thread.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ObserverWrapper> observers = new ArrayList<>();
    private T data;
    private int version = -1;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    protected void postValue(final T value) {
        // Posts every value separately, so each one reaches observers in turn, while the library
        // keeps only the latest unposted value.
        mainHandler.post(() -> setValue(value));
    }

    /**
     * There is no main-thread check here, while the library's setValue throws
     * IllegalStateException off the main thread.
     */
    protected void setValue(T value) {
        data = value;
        version++;
        for (ObserverWrapper wrapper : new ArrayList<>(observers)) {
            wrapper.considerNotify();
        }
    }

    public T getValue() {
        return data;
    }

    private class ObserverWrapper implements LifecycleObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onStateChanged() {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                observers.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                considerNotify();
            }
        }

        void considerNotify() {
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(data);
            }
        }
    }
}
