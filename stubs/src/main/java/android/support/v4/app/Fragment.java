// Stand-in for the Android support library's Fragment (Google's repository only): its host's
// FragmentManager moves it through attach, create, view, activity-created, start and resume and back,
// calling the same callbacks; a LifecycleOwner for observers, and ComponentCallbacks and a
// ViewModelStoreOwner for Koin.
package android.support.v4.app;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Steps one state at a time toward the manager's target with the same callbacks and lifecycle
 * events as Fragment, but every callback gets a null Bundle because no state is saved or restored.
 */
public class Fragment implements ComponentCallbacks, LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    int containerId;
    String tag;
    FragmentManager fragmentManager;
    private FragmentActivity host;
    private View view;
    private FragmentManager childFragmentManager;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    void moveToState(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                host = fragmentManager.host;
                onAttach(host);
                onCreate(null);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                ViewGroup container = null;
                if (containerId != 0) {
                    View root = fragmentManager.parent != null ? fragmentManager.parent.getView() : host.getWindow().getDecorView();
                    // A containerId with no matching view leaves container null and the view
                    // unattached, where Fragment throws IllegalArgumentException.
                    container = root.findViewById(containerId);
                }
                // The view is made in the first step up and torn down only with onDestroy, whereas
                // Fragment creates it on reaching ACTIVITY_CREATED and destroys it on leaving that
                // state.
                view = onCreateView(LayoutInflater.from(host), container, null);
                if (view != null) {
                    if (container != null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                }
            } else if (state == CREATED) {
                onActivityCreated(null);
            } else if (state == ACTIVITY_CREATED) {
                onStart();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            } else {
                onResume();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            state++;
            getChildFragmentManager().dispatchState(state);
        }
        while (state > target) {
            getChildFragmentManager().dispatchState(state - 1);
            if (state == RESUMED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
            } else if (state == STARTED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
            } else if (state == CREATED) {
                if (view != null) {
                    onDestroyView();
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view = null;
                }
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                if (viewModelStore != null) {
                    viewModelStore.clear();
                }
                onDetach();
                host = null;
            }
            state--;
        }
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final boolean isVisible() {
        return host != null && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final Fragment getParentFragment() {
        return fragmentManager != null ? fragmentManager.parent : null;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(fragmentManager.host, this);
        }
        return childFragmentManager;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }
}
