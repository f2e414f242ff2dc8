// Stand-in for the OAID helper library's fetcher (package oaidsdk), which asks the phone's vendor id service for
// the OAID; no registry here serves it and no vendor id service runs here. fetch answers at once that there is no
// id, so the caller's fallback (the stored id, else none) runs. Written from device.oaid.OaidHelper's call.
package oaidsdk;

import android.content.Context;

public final class OaidFetcher {

    private OaidFetcher() {
    }

    public static void fetch(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onOaidError();
        }
    }
}
