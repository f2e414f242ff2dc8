package com.solroto.clean;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.room.Room;

import com.blankj.utilcode.util.ActivityUtils;
import com.solroto.clean.room.clean.AppPathDataBase;
import com.solroto.methodchannel.MethodChannel;

import app.navigation.AppNavigator;
import app.state.AppHolder;
import kotlin.Unit;

/**
 * The clean part's module: a ContextWrapper over the Application, made by BaseApplication at start.
 * Its code reaches the context through the static getContext().
 */
public class CleanModule extends ContextWrapper {

    public static final Companion Companion = new Companion();

    private static Context context;

    public CleanModule(Context base) {
        super(base);
        context = this;
        // The junk-path rules the scan and the installer-file search read (AppHolder.pathDatabase).
        AppHolder.pathDatabase = Room.databaseBuilder(base, AppPathDataBase.class, "app_path.db").build();
        // The Wi-Fi home's speed and check buttons ask the clean part for its tools on this channel.
        new MethodChannel("clean").addMethodCallHandler((call, result) -> {
            Context top = ActivityUtils.getTopActivity();
            Context from = top != null ? top : this;
            if ("startWifiMeasure".equals(call.getMethod())) {
                AppNavigator.Companion.openWifiSecurity(from);
            } else if ("startSoftwareCheck".equals(call.getMethod())) {
                AppNavigator.Companion.openSoftwareCheck(from);
            }
            return Unit.INSTANCE;
        });
    }

    public static Context getContext() {
        return context;
    }

    public static final class Companion {

        public Context getContext() {
            return context;
        }
    }
}
