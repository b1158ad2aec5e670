// Stand-in for the Android support library's LinearLayoutManager (Google's repository only): lays
// the items out one after another in its orientation.
package android.support.v7.widget;

import android.content.Context;

/**
 * reverseLayout is ignored here, unlike the library, which lays the items out in reverse order
 * when it is true.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation);
    }
}
