/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity, written from the app's calls, because the SDK is not served.
 * The app only compares class names with it.
 */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Activity extends Activity {
}
