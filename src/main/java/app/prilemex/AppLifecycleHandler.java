/*
 * Receives app foreground transitions and runs AntiSdk.check against the stored Application
 * whenever the app enters the foreground or the background; app start only checks its argument for
 * null.
 */
package app.prilemex;

import android.app.Activity;
import android.app.Application;

import com.solroto.anti.AntiSdk;

import kotlin.jvm.internal.Intrinsics;

import app.config2.AppForegroundTracker;

import app.util.StringDecoder;

public final class AppLifecycleHandler implements AppForegroundTracker.ForegroundListener {

    public final Application application;

    public AppLifecycleHandler(Application application) {
        this.application = application;
    }

    @Override
    public void onAppStart(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    @Override
    public void onForeground(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The same check also runs in onBackground, so it repeats on every switch in either
        // direction.
        AntiSdk.check(application);
    }

    @Override
    public void onBackground() {
        AntiSdk.check(application);
    }
}
