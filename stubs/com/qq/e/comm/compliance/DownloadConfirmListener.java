/*
 * Stand-in for the GDT ad SDK's com.qq.e.comm.compliance.DownloadConfirmListener, written from the app's
 * calls, because the SDK is not served.
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
  void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
