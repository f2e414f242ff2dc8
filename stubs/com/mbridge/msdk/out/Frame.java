// Stand-in for the Mintegral SDK class com.mbridge.msdk.out.Frame, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.mbridge.msdk.out;

/** A group of offers; the app only receives the type. */
public class Frame {
}
