/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

public final class KsAdSDK {
  private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

  private KsAdSDK() {
  }

  public static KsLoadManager getLoadManager() {
    return LOAD_MANAGER;
  }
}
