/*
 * Stand-in for the Pangle/CSJ ad (download part) SDK's com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity, written from the app's calls, because the SDK is not served.
 * The app only compares class names with it.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
