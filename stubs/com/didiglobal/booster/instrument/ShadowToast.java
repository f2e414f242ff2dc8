// Stand-in for Booster's com.didiglobal.booster.instrument.ShadowToast
// (booster-android-instrument-toast), which the registry here does not serve. The app shows its
// toasts through it; this replacement simply shows the toast.
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public final class ShadowToast {

    private ShadowToast() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
