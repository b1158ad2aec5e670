// Stand-in for Fabric (not served here, and a crash-reporting service): no report leaves the app.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * No kit is started here, unlike Fabric, which initializes each kit it is given.
     */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
