// Stand-in for the Android support library's BottomNavigationMenuView (Google's repository only):
// the row of item views inside a BottomNavigationView.
package android.support.design.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {
    private boolean mShiftingMode = true;

    public BottomNavigationMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
