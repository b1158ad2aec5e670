// Stand-in for Google Mobile Ads' MobileAds (Google's repository only, and an ad service): no ad
// network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
