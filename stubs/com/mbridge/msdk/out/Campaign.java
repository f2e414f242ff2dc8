// Stand-in for the Mintegral SDK class com.mbridge.msdk.out.Campaign, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.mbridge.msdk.out;

/** One Mintegral offer; the app only passes it on. */
public class Campaign {
}
