// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.reward.b.a, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.reward.b;

import android.os.Handler;
import android.os.Looper;

/**
 * Reward video template loader: a(campaign) loads at once (on the main looper) and reports
 * success through the listener's b(); b() then tells that it is ready.
 */
public class a {
    private com.anythink.expressad.videocommon.d.a listener;
    private boolean ready;

    public a() {
    }

    public void a(boolean flag) {
    }

    public void a(String title, String description) {
    }

    public void a(com.anythink.expressad.videocommon.d.a listener) {
        this.listener = listener;
    }

    public void a(com.anythink.expressad.foundation.d.c campaign) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }

    public boolean b() {
        return ready;
    }
}
