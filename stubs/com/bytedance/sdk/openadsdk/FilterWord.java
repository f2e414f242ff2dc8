/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.FilterWord, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
  private final String name;

  FilterWord(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public boolean hasSecondOptions() {
    return false;
  }
}
