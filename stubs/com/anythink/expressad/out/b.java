// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.out.b, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.out;

/** Holds the bid markup of the latest own-offer request. */
public class b {
    public static String a;
}
