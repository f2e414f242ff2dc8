/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.DislikeInfo, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

/** One plain reason. */
public class DislikeInfo {
  private final List<FilterWord> filterWords =
      Collections.singletonList(new FilterWord("Not interested"));

  DislikeInfo() {
  }

  public List<FilterWord> getFilterWords() {
    return filterWords;
  }
}
