// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.AppActivity, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** Landing-page activity of the SDK; the app only names its class. */
public class AppActivity extends Activity {
}
