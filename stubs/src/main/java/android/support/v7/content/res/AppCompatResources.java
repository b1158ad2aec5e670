// Stand-in for the Android support library's AppCompatResources (Google's repository only): hands
// on to the platform Context.
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    private AppCompatResources() {
    }
}
