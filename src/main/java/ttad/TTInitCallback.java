package ttad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

// Result of the Pangle SDK start: logged.
public class TTInitCallback implements TTAdSdk.InitCallback {
    private static final String TAG = "TTInitCallback";

    @Override
    public void success() {
        Log.d(TAG, "success");
    }

    @Override
    public void fail(int code, String msg) {
        Log.e(TAG, "fail " + code + " " + msg);
    }
}
