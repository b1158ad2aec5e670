// Stand-in for the Android support library's FragmentTransaction (Google's repository only): the
// operations are carried out in order on commit.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        operations.add(() -> manager.add(fragment, 0, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        operations.add(() -> manager.replace(fragment, containerViewId));
        return this;
    }

    /**
     * Applied at once here; the library defers commits to the main thread.
     */
    public int commit() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
