// Stand-in for the Mintegral SDK class com.mbridge.msdk.out.MBBidNativeHandler, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.mbridge.msdk.out;

public class MBBidNativeHandler {
    private NativeListener.NativeAdListener listener;

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void bidRelease() {
        this.listener = null;
    }
}
