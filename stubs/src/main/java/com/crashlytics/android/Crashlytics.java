// Stand-in for Crashlytics (not served here, and a crash-reporting service).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
