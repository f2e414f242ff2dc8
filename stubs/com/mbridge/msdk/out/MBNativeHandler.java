// Stand-in for the Mintegral SDK class com.mbridge.msdk.out.MBNativeHandler, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.mbridge.msdk.out;

public class MBNativeHandler {
    private NativeListener.NativeAdListener listener;

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        this.listener = null;
    }
}
