// Stand-in for the Android support library's FragmentManager (Google's repository only): the
// fragments added to an activity or a parent fragment, kept at their host's state. Transactions run
// when committed.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Each transaction runs at once on commit and no back stack is kept, so getBackStackEntryCount
 * always returns 0, unlike the library's asynchronous commits.
 */
public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private int state;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.state = parent != null ? parent.state : Fragment.INITIALIZING;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public int getBackStackEntryCount() {
        return 0;
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.fragmentManager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        fragment.moveToState(state);
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        fragment.moveToState(Fragment.INITIALIZING);
    }

    void replace(Fragment fragment, int containerId) {
        for (Fragment old : getFragments()) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        add(fragment, containerId, null);
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : getFragments()) {
            fragment.moveToState(newState);
        }
    }
}
