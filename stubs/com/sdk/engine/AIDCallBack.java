// Stand-in for the com.sdk.engine device-id SDK's AIDCallBack, which the registry here does not
// serve. The vendor id cannot be had here: no SDK calls this back, so the app stores no id.
package com.sdk.engine;

public interface AIDCallBack {

    void onFinish(String aid, int status);
}
