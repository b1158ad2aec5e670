// Stand-in for the Android support library's BottomNavigationItemView (Google's repository only):
// one item of a BottomNavigationView, showing its title, selected while checked.
package android.support.design.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

public class BottomNavigationItemView extends TextView {
    private final MenuItem itemData;

    public BottomNavigationItemView(Context context, MenuItem itemData) {
        super(context);
        this.itemData = itemData;
        setText(itemData.getTitle());
        setGravity(Gravity.CENTER);
        setChecked(itemData.isChecked());
    }

    public MenuItem getItemData() {
        return itemData;
    }

    // Items keep one size here: there is no shifting animation to turn off.
    public void setShiftingMode(boolean enabled) {
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
