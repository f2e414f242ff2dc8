// Stand-in for the AnyThink (TopOn) SDK class com.anythink.expressad.foundation.d.c, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.expressad.foundation.d;

/** One offer (campaign) for a unit id, built locally. */
public class c {
    public final String unitId;

    private c(String unitId) {
        this.unitId = unitId;
    }

    public static c a(String unitId) {
        return new c(unitId);
    }
}
