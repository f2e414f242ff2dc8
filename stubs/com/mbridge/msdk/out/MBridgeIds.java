// Stand-in for the Mintegral SDK class com.mbridge.msdk.out.MBridgeIds, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.mbridge.msdk.out;

/** Placement and unit ids of a Mintegral ad; the app only receives the type. */
public class MBridgeIds {
}
