/*
 * Init callback for the TT SDK that only writes a debug log on success and on failure, without the
 * failure code or message.
 */
package ads.csj;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.config2.LogUtils;
import app.util.StringDecoder;

public class TtInitListener implements TTAdSdk.InitCallback {

    @Override
    public void success() {
        LogUtils.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void fail(int code, String msg) {
        LogUtils.logDebug(StringDecoder.decode(""));
    }
}
