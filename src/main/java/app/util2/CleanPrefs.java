/*
 * Static accessors over the clean module's SharedPreferences. Readers fetch a private preferences
 * file through ShadowSharedPreferences with the module context, then read one value, using a file
 * name and key decoded by StringDecoder. A large group compares a stored millisecond timestamp
 * with the current time and reports whether a window of three, five or thirty minutes has passed.
 * Other readers return stored ints, strings, a float or a Gson-decoded PageResult, each with a
 * fallback default. Writers go through PreferenceEditors.openEditor, PrefsUtils or Navigator; some
 * commit synchronously and others apply in the background. Nothing is cached, so every call
 * re-reads the preferences.
 */
package app.util2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.ArrayList;
import java.util.List;

import app.click2.PreferenceEditors;
import app.data.PageResult;
import app.navigation.Navigator;
import app.clean.handler.PrefsUtils;
import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import app.text.TextBuilder;
import app.util.StringDecoder;

/**
 * 清理模块 SharedPreferences 管理类
 */
public class CleanPrefs {

    public static final int NONE;

    static {
        // NONE is assigned here rather than at its declaration. The decode call beside it runs
        // once when the class is first loaded, and its result is discarded.
        NONE = 0;
        StringDecoder.decode("");
    }

    //配置读取
    public static boolean isNoticeStale() {
        // Mode 0 is Context.MODE_PRIVATE. A missing key reads as 0L, so with no timestamp stored
        // the difference equals the current epoch time and the check returns true. The comparison
        // is strict: for a timestamp stored at 12:00:00, a call at 12:03:00 gives exactly 180000
        // ms and returns false, while a call at 12:03:01 returns true.
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isUpdateStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isPopupStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isSessionStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isLogStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isHeartbeatStale() {
        // Same test as the three-minute checks, but with a thirty-minute window of 1800000 ms.
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 1800000;
    }

    public static boolean isFeatureEnabled() {
        // Reads a stored flag, which is false when the key has never been written.
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getBoolean(StringDecoder.decode(""), false);
    }

    public static boolean isCacheStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isUploadStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    // Constants and flags of the Kotlin companion, read into unused locals by callers
    public static final int ZERO = 0;
    public static final int MODE = 0;
    public static final int STATE = 0;
    /**
     * Unlike the final constants above, state and mode are mutable statics that any caller can
     * reassign; nothing in this class reads or writes them.
     */
    public static int state;
    public static int mode;

    public static boolean isScanStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isConfigStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isReportStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 1800000;
    }

    public static boolean isAdStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isSyncStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isBackupStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean isCheckIntervalPassed() {
        // Uses a five-minute window of 300000 ms, so a timestamp four minutes old gives 240000 ms
        // and returns false.
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 300000;
    }

    // Cool-down checks of the tools: false while the last run is inside the window (AppNavigator opens the result page)
    public static boolean shouldOpenNowClean() {
        // Uses a five-minute window, while the other tool checks below use three minutes and the
        // virus check uses thirty.
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 300000;
    }

    public static boolean shouldOpenPhoneClean() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenSuperPower() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenCooling() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenWifiScan() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenVirusKill() {
        // Thirty-minute window: a last run twenty minutes ago gives 1200000 ms, which is still
        // under 1800000, so this returns false.
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 1800000;
    }

    public static boolean shouldOpenSoftwareCheck() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenPayEnvironment() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static boolean shouldOpenAccountDetection() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static int getAppCount() {
        // Returns the stored count, or 0 when absent.
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getInt(StringDecoder.decode(""), 0);
    }

    public static boolean isSwitchOn() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getBoolean(StringDecoder.decode(""), false);
    }
    
    public static int getRetryLimit() {
        // The retry limit defaults to 4 when nothing has been stored; getMaxItems below falls back
        // to 20 and getScale to 1.0f.
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getInt(StringDecoder.decode(""), 4);
    }
    
    public static int getMaxItems() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getInt(StringDecoder.decode(""), 20);
    }
    
    public static String getLastResult() {
        // Both the key and the fallback value are decoded strings, so the default returned for a
        // missing key comes from StringDecoder rather than from a literal.
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    public static float getScale() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getFloat(StringDecoder.decode(""), 1.0f);
    }
    
    public static PageResult getVirusHistory() {
        String myInformation = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), "");
        // A missing or empty entry yields a PageResult built with -1 and an empty list instead of
        // null, so callers need no null check.
        if (TextUtils.isEmpty(myInformation)) {
            return new PageResult(-1, new ArrayList<>());
        }
        // Gson maps the JSON onto PageResult. Text that is not valid JSON makes fromJson throw
        // JsonSyntaxException, which is not caught here.
        return new Gson().fromJson(myInformation, PageResult.class);
    }
    
    public static String getAppVersion() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    public static boolean isLifecycleObserverStale() {
        return System.currentTimeMillis() - ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L) > 180000;
    }

    public static String getChannel() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), "");
    }
    
    public static String getToken() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), "");
    }
    
    public static String getRegion() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    
    public static String getUserId() {
        return ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), "");
    }

    public static void saveFlag(boolean value) {
        // Stores the boolean through PrefsUtils.putBooleanAndCommit on a fresh editor. saveSwitch
        // and saveSwitchWithEditor do the same, and saveSwitchWithEditor gets its editor from
        // getEditor.
        PrefsUtils.putBooleanAndCommit("", PreferenceEditors.openEditor("", CleanModule.getContext()), value);
    }

    public static void saveSwitch(boolean value) {
        PrefsUtils.putBooleanAndCommit("", PreferenceEditors.openEditor("", CleanModule.getContext()), value);
    }

    public static boolean saveString(String value) {
        // commit() writes synchronously and returns whether it succeeded, but that result is
        // dropped.
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), value).commit();
        // Returns true whatever commit() reported.
        return true;
    }
    
    public static void saveVirusList(List<AutoVirusBean> list) {
        // A null or empty list is ignored, so whatever was stored before stays in place rather
        // than being cleared.
        if (list == null || list.size() <= 0)
            return;
        String json = new Gson().toJson(list);
        // apply() queues the disk write in the background and returns at once; a read made right
        // after still sees the new value in memory.
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), json).apply();
    }
    
    public static SharedPreferences.Editor getEditor() {
        // Each call opens a new editor, and changes made on it are written only when the caller
        // commits or applies them.
        return PreferenceEditors.openEditor("", CleanModule.getContext());
    }
    
    public static void saveSwitchWithEditor(boolean value) {
        PrefsUtils.putBooleanAndCommit("", getEditor(), value);
    }
    
    public static void saveVirusHistory(PageResult result) {
        // Serializes the whole PageResult with Gson and stores it asynchronously via apply().
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), new Gson().toJson(result)).apply();
    }
    
    public static void saveCombinedPair(String key, String value) {
        // Joins key, a decoded separator and value into one string and stores it under a single
        // preference, committed synchronously. For key "a" and value "b", the stored text is "a",
        // then the separator, then "b".
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), TextBuilder.newBuilder(key).append(StringDecoder.decode("")).append(value).toString()).commit();
    }

    public static boolean clearAll() {
        // Removal is delegated to Navigator with a fresh editor and one decoded name. The method
        // returns true regardless of the outcome.
        Navigator.remove(PreferenceEditors.openEditor("", CleanModule.getContext()), StringDecoder.decode(""));
        return true;
    }
}
