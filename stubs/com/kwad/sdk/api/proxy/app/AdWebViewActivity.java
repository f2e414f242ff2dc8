/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.proxy.app.AdWebViewActivity, written from the app's calls, because the SDK is not served.
 * The app only compares class names with it.
 */
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class AdWebViewActivity extends Activity {
}
