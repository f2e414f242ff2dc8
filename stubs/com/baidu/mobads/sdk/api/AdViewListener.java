// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.AdViewListener, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject json);

    void onAdClick(JSONObject json);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdClose(JSONObject json);
}
