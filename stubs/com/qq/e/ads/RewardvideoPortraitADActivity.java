/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.RewardvideoPortraitADActivity, written from the app's calls, because the SDK is not
 * served. The app only compares class names with it.
 */
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
