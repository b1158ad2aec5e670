// Stand-in for Fabric's Kit (not served here, and a crash-reporting service).
package io.fabric.sdk.android;

public abstract class Kit {
}
