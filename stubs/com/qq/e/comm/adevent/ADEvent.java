/*
 * Stand-in for the GDT ad SDK's com.qq.e.comm.adevent.ADEvent, written from the app's calls, because the SDK
 * is not served.
 */
package com.qq.e.comm.adevent;

public class ADEvent {
  private final int type;
  private final Object[] paras;

  public ADEvent(int type, Object... paras) {
    this.type = type;
    this.paras = paras == null ? new Object[0] : paras;
  }

  public int getType() {
    return type;
  }

  public Object[] getParas() {
    return paras;
  }
}
