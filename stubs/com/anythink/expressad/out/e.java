// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.out.e, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.out;

import android.content.Context;

import java.util.Map;

/** SDK entry; set up once with its options. */
public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void a(Map map, Context context) {
    }
}
