// Stand-in for the Android support library's BottomNavigationView (Google's repository only): a
// bar of the items of the menu that the layout's app:menu names, one BottomNavigationItemView each
// inside a BottomNavigationMenuView. A tap on an item asks the listener and checks the item when it
// agrees.
package android.support.design.widget;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

/**
 * Builds one equal-width title view per item of the app:menu menu, checks the first, and checks a
 * tapped item unless the listener returns false; unlike the library widget, no icons are drawn.
 */
public class BottomNavigationView extends FrameLayout {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final Menu menu;
    private final BottomNavigationMenuView menuView;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue(APP_NAMESPACE, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menuView = new BottomNavigationMenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            item.setChecked(i == 0);
            BottomNavigationItemView itemView = new BottomNavigationItemView(context, item);
            itemView.setOnClickListener(view -> select(item));
            menuView.addView(itemView, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i) == item);
            ((BottomNavigationItemView) menuView.getChildAt(i)).setChecked(menu.getItem(i) == item);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
