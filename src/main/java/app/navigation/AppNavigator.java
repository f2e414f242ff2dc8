/*
 * Routes the app's feature entry points to screens. Most feature methods check a CleanPrefs flag:
 * when it is set they start the feature activity, and otherwise they show a finish screen instead.
 * That finish screen is either openFinishPage with a localized title or openSecurityFinish with a
 * numeric type. openWifiSecurity first checks connectivity through the shared static AdRequest and
 * then picks the scan or the result screen, while openAutomaticVirus always opens its activity.
 * Every method lives on the static Companion instance and builds its intents from the caller's
 * Context.
 */
package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;

import com.solroto.clean.R;
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import app.util.StringDecoder;

import app.util2.CleanPrefs;
import app.util2.ToastUtils;

import app.net5.AdRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppNavigator {
    /**
     * This is the single shared Companion; its marker constructor does nothing, so callers reach
     * each method as AppNavigator.Companion.openX(context).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This shared static AdRequest is used here only for the isConnected check in
     * openWifiSecurity.
     */
    public static final AdRequest navigator = new AdRequest();
    
    /**
     * 伴生对象，提供应用导航功能
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public void openNowClean(Context context) {
           
            StringDecoder.decode("");
            // When the flag is off, the user lands on the finish page titled with the phone-clean
            // string instead of the clean screen.
            if (CleanPrefs.shouldOpenNowClean()) {
                StringDecoder.decode("");
                startActivity(context, NowCleanActivity.class);
            } else {
                String string = context.getString( R.string.phone_clean);
                openFinishPage(context, string);
            }
        }

        public void openPhoneClean(Context context) {
            if (CleanPrefs.shouldOpenPhoneClean()) {
                StringDecoder.decode("");
              
                Bundle bundle = new Bundle();
                // The clean-junk title travels as a string extra; the else branch passes the same
                // string to openFinishPage, so both paths show one title.
                bundle.putString(StringDecoder.decode(""), context.getString( R.string.clean_junk));
                Intent intent = new Intent(context, PhoneCleanActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                String string = context.getString( R.string.clean_junk);
                openFinishPage(context, string);
            }
        }

        public void openPhoneSuperPower(Context context) {
            if (CleanPrefs.shouldOpenSuperPower()) {
                StringDecoder.decode("");
                startActivity(context, PhoneSuperPowerActivity.class);
            } else {
                
                String string = context.getString( R.string.power_master);
                openFinishPage(context, string);
            }
        }

        public void openPhoneCooling(Context context) {
            if (CleanPrefs.shouldOpenCooling()) {
                StringDecoder.decode("");
            
                context.startActivity(new Intent(context, PhoneCoolingActivity.class));
            } else {
                String string = context.getString( R.string.overheat_clean);
                openFinishPage(context, string);
            }
        }

        public void openWifiSecurity(Context context) {
            // Without a connection the user gets a toast and nothing opens; the scan flag below is
            // read only once the device is connected.
            if (!navigator.isConnected(context)) {
                ToastUtils.showToast(StringDecoder.decode(""), 0);
                return;
            }
            boolean shouldScan = CleanPrefs.shouldOpenWifiScan();
           
            // The flag chooses the scan screen; otherwise the result screen is shown straight
            // away.
            if (shouldScan) {
                context.startActivity(new Intent(context, WiFiSecurityScanActivity.class));
            } else {
                context.startActivity(new Intent(context, WiFiSecurityResultActivity.class));
            }
        }

        public void openVirusKill(Context context) {
            if (CleanPrefs.shouldOpenVirusKill()) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, VirusKillOverallActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                // Type 107 is passed to the security finish screen, distinct from 102 in
                // openPayEnvironment and 101 in openAccountDetection.
                openSecurityFinish(context, 107);
            }
        }

       
        public void openSoftwareCheck(Context context) {
           
            if (CleanPrefs.shouldOpenSoftwareCheck()) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, SoftwareCheckActivity.class);
                if (!(context instanceof Activity)) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android
                    // requires when an activity is started from a non-Activity context.
                    intent.addFlags(268435456);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
              

                // This fallback builds the finish intent itself instead of calling openFinishPage,
                // so it carries only the title extra, not the boolean extra, and never adds the
                // new-task flag.
                Intent putExtra = new Intent().putExtra(StringDecoder.decode(""),
                        context.getString( R.string.software_check));
               StringDecoder.decode("");
                // A failure to start is printed and swallowed, so the caller is not told that the
                // screen did not open.
                try {
                    putExtra.setClass(context, NewCleanFinishPlusActivity.class);
                    context.startActivity(putExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public void openAutomaticVirus(Context context) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, AutomaticVirusActivity.class);
            
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public void openPayEnvironment(Context context) {
            if (CleanPrefs.shouldOpenPayEnvironment()) {
                StringDecoder.decode("");
                context.startActivity(new Intent(context, PayEnvironmentActivity.class));
            } else {
                openSecurityFinish(context, 102);
            }
        }

        public void openSecurityFinish(Context context, int type) {
            // Delegates to the finish activity's own start helper; every caller here passes false
            // as the third argument.
            NewCleanSecurityFinishPlusActivity.Companion.start(context, type, false);
        }

        public void openAccountDetection(Context context) {
            if (CleanPrefs.shouldOpenAccountDetection()) {
                StringDecoder.decode("");
                context.startActivity(new Intent(context, AccountDetectionActivity.class));
                // The return stops the security finish screen from also opening after the
                // detection screen has started.
                return;
            }
            openSecurityFinish(context, 101);
        }

       
        public void openFinishPage(Context context, String title) {
          
            Bundle bundle = new Bundle();
            // The title and a boolean extra set to true are both put under keys that come from
            // StringDecoder.
            bundle.putString(StringDecoder.decode(""), title);
            bundle.putBoolean(StringDecoder.decode(""), true);
            StringDecoder.decode("");
            try {
                Intent intent = new Intent();
                intent.setClass(context, NewCleanFinishPlusActivity.class);
                // Only an Application context gets the new-task flag here; any other context, such
                // as an Activity, starts the screen without it.
                if (context instanceof Application) {
                    intent.addFlags(268435456);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void startActivity(Context context, Class<?> cls) {
           
            Intent intent = new Intent(context, cls);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        public boolean canCreateShortcut(Context context) {
            // Pinned-shortcut requests need API 26, so older devices always get false.
            if (Build.VERSION.SDK_INT >= 26) {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // Returns true only when the launcher supports pin requests and none of this app's
                // shortcuts is pinned yet, so an existing pin blocks a second one.
                return shortcutManager.isRequestPinShortcutSupported() && shortcutManager.getPinnedShortcuts().isEmpty();
            }
            return false;
        }
    }
}
