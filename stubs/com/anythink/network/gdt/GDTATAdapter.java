// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTATAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

/** Network adapter: the app's listeners read and write these fields. */
public class GDTATAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public int OooO0o;
    public int OooO0oO;
    public int OooO0oo;
    public int OooO;
}
