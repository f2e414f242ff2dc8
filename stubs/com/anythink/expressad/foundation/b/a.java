// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.foundation.b.a, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.foundation.b;

import android.content.Context;

/** Holds the application context; d() is null until a(Context) is called. */
public class a {
    private static final a INSTANCE = new a();
    private Context context;

    public static a b() {
        return INSTANCE;
    }

    public Context d() {
        return context;
    }

    public void a(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
