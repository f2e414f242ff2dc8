// Stand-in for the AnyThink (TopOn) SDK class com.anythink.pd.ExHandler, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.pd;

/** Optional extra-data handler; the app only loads its class by name. */
public class ExHandler {
}
