/*
 * Stand-in for the GDT ad SDK's com.qq.e.comm.compliance.DownloadConfirmCallBack, written from the app's
 * calls, because the SDK is not served. The app only passes it on.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
}
