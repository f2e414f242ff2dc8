// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mobrain.MobrainATSplashEyeAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mobrain;

import android.content.Context;
import android.graphics.Rect;

/** Small-window ("splash eye") part of a GroMore splash ad. */
public class MobrainATSplashEyeAd extends splash.ad.SplashAdBase {
    public MobrainATSplashEyeAd(MobrainATSplashAdapter adapter, Object splashAd) {
        super(null);
    }

    @Override
    public void show(Context context, Rect splashViewRect) {
    }

    @Override
    public void customResourceDestory() {
    }
}
