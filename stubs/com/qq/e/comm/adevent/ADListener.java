/*
 * Stand-in for the GDT ad SDK's com.qq.e.comm.adevent.ADListener, written from the app's calls, because the
 * SDK is not served.
 */
package com.qq.e.comm.adevent;

public interface ADListener {
  void onADEvent(ADEvent event);
}
