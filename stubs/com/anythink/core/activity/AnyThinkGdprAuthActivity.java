// Stand-in for the AnyThink (TopOn) SDK class com.anythink.core.activity.AnyThinkGdprAuthActivity, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.core.activity;

import android.app.Activity;

/** Consent page; the app's PolicyView sets its result and finishes it. */
public class AnyThinkGdprAuthActivity extends Activity {
    public static int OooO0oo;

    public boolean OooO0oO;

    /** Result callback of the page; holds the page it belongs to. */
    public static class OooO00o {
        public AnyThinkGdprAuthActivity this$0;
    }
}
