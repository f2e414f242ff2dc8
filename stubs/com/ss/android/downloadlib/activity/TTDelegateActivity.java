/*
 * Stand-in for the Pangle/CSJ ad (download part) SDK's com.ss.android.downloadlib.activity.TTDelegateActivity, written from the app's calls, because the SDK is not served.
 * The app only compares class names with it.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
