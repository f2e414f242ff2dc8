/*
 * Holds an event code and event name, readable and writable through getters and setters or
 * directly through the public fields.
 */
package com.solroto.clean.ui.clean.bean;

public final class CoinSuccessData {
  /*事件编码*/
  public String eventCode;

  /*事件描述*/
  public String eventName;

  public final String getEventCode() {
    return this.eventCode;
  }

  public final void setEventCode(String eventCode) {
    this.eventCode = eventCode;
  }

  public final String getEventName() {
    return this.eventName;
  }

  public final void setEventName(String eventName) {
    this.eventName = eventName;
  }
}
