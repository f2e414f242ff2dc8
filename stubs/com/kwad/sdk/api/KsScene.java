/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsScene, written from the app's calls, because the SDK is
 * not served.
 */
package com.kwad.sdk.api;

public class KsScene {
  int adNum = 1;

  KsScene() {
  }

  public void setAdNum(int adNum) {
    this.adNum = adNum;
  }

  public static class Builder {
    public Builder(long posId) {
    }

    public KsScene build() {
      return new KsScene();
    }
  }
}
