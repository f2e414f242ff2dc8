/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  TTAdConfig() {
  }

  public static class Builder {
    public Builder appId(String appId) {
      return this;
    }

    public Builder appName(String appName) {
      return this;
    }

    public Builder allowShowNotify(boolean allow) {
      return this;
    }

    public Builder allowShowPageWhenScreenLock(boolean allow) {
      return this;
    }

    public Builder debug(boolean debug) {
      return this;
    }

    public Builder supportMultiProcess(boolean support) {
      return this;
    }

    public Builder useTextureView(boolean use) {
      return this;
    }

    public Builder directDownloadNetworkType(int... networkTypes) {
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig();
    }
  }
}
