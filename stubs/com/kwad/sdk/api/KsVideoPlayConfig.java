/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig, written from the app's calls, because the SDK is
 * not served.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
  KsVideoPlayConfig() {
  }

  public static class Builder {
    public Builder showLandscape(boolean landscape) {
      return this;
    }

    public Builder videoSoundEnable(boolean enable) {
      return this;
    }

    public KsVideoPlayConfig build() {
      return new KsVideoPlayConfig();
    }
  }
}
