// Stand-in for Booster's com.didiglobal.booster.instrument.ActivityThreadHooker
// (booster-android-instrument-activity-thread), which the registry here does not serve. The app
// installs the ActivityThread.mH callback itself and keeps here only whether it did so.
package com.didiglobal.booster.instrument;

public final class ActivityThreadHooker {

    /** True once ActivityThread.mH's callback has been replaced in this process. */
    public static volatile boolean hooked;

    private ActivityThreadHooker() {
    }
}
