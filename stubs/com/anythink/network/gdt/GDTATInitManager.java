// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTATInitManager, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps shown GDT ads by tracking id. */
public class GDTATInitManager {
    private static final GDTATInitManager INSTANCE = new GDTATInitManager();

    public final Map<String, WeakReference<?>> OooO00o = new ConcurrentHashMap<>();

    public static GDTATInitManager getInstance() {
        return INSTANCE;
    }
}
