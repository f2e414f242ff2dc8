/*
 * Static helpers over the preferences returned by AppUtils.getPreferences. They cover a stored set
 * of words seeded with four defaults on first read, long and boolean settings, and an enabled flag
 * that defaults to true. The long and boolean methods and the flag read cache the preferences
 * object in a static field on first use, so a context is needed only for that first call. The
 * word-set methods fetch the preferences on every call. All writes use commit, which saves
 * synchronously and blocks the caller.
 */
package app.clean.anim;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.net2.AppUtils;
import app.util.StringDecoder;
import app.util2.AppContext;

/**
 * Preferences helper class.
 */
public class PrefsHelper {

    /**
     * Filled lazily by the methods that check it for null.
     */
    public static SharedPreferences prefs;
    public static final String KEY_ENABLED;
    public static final String KEY_WORD_SET;
    public static final String KEY_CODE;
    public static final String KEY_NAME;

    static {
        // These decode calls run once when the class loads; only the four results assigned below
        // are kept, as keys.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_ENABLED = StringDecoder.decode("");
        KEY_WORD_SET = StringDecoder.decode("");
        KEY_CODE = StringDecoder.decode("");
        KEY_NAME = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static Set<String> getWords() {
        // A null default separates a set that was never stored from a stored empty one. A stored
        // empty set is returned as it is and not reseeded.
        Set<String> wordSet = getWordSet(null);
        if (wordSet == null) {
            //初始化默认配置列表
            wordSet = new HashSet<>();
            wordSet.add(StringDecoder.decode(""));
            wordSet.add(StringDecoder.decode(""));
            wordSet.add(StringDecoder.decode(""));
            wordSet.add(StringDecoder.decode(""));
            //存储默认列表
            addWords(wordSet.toArray(new String[wordSet.size()]));
        }
        return wordSet;
    }

    public static Set<String> getWordSet(Set<String> defaultValues) {
        SharedPreferences sp = AppUtils.getPreferences(AppContext.getContext(), null);
        // Android documents that the set returned by getStringSet must not be modified, which is
        // why addWords works on a copy.
        return sp.getStringSet(KEY_WORD_SET, defaultValues);
    }

    public static void addWords(String... words) {

        // A null array changes nothing.
        if (words == null) {
            return;
        }

        // An empty array stores an empty set and then falls through, where the loop changes
        // nothing. So addWords() clears the set, but addWords("") does not, since its length is 1
        // and the empty word is skipped.
        if (words.length == 0) {
            //如果为空列表的话，清除全部
            SharedPreferences sp = AppUtils.getPreferences(AppContext.getContext(), null);
            sp.edit().putStringSet(KEY_WORD_SET, new HashSet<String>()).commit();
        }

        Set<String> wordSet = getWordSet(new HashSet<String>());
        // The copy is edited and saved instead of the set from preferences, which must not be
        // modified.
        Set<String> resultSet = new HashSet<>(wordSet);

        boolean changedWordSet = false;

        for (String word : words) {
            if (TextUtils.isEmpty(word)) continue;
            //如果已经包含，就不返回true
            if (resultSet.add(word)) {
                changedWordSet = true;
            }
        }

        if (changedWordSet) {
            AppUtils.getPreferences(AppContext.getContext(), null).edit().putStringSet(KEY_WORD_SET, resultSet).commit();
        }
    }

    /**
     * The value from getLong is boxed into a Long.
     */
    public static Long getLongPref(Context context, String settingName, long defValue) {
        if (prefs == null) {
            prefs = AppUtils.getPreferences(context, null);
        }
        return prefs.getLong(settingName, defValue);
    }

    public static void setLongPref(Context context, String settingName, long defValue) {
        if (prefs == null) {
            prefs = AppUtils.getPreferences(context, null);
        }
        // Despite its name, defValue is the value stored here.
        prefs.edit().putLong(settingName, defValue).commit();
    }

    public static void setBoolPref(Context context, String settingName, boolean defValue) {
        if (prefs == null) {
            prefs = AppUtils.getPreferences(context, null);
        }
        prefs.edit().putBoolean(settingName, defValue).commit();
    }


    public static boolean isFlagEnabled() {
        Context context = AppContext.getContext();
        if (prefs == null) {
            prefs = AppUtils.getPreferences(context, null);
        }
        // Returns true when the key has never been written.
        return prefs.getBoolean(KEY_ENABLED, true);
    }

    public static void setFlagEnabled(boolean isInstalled) {
        // The parameter's value is stored under KEY_ENABLED whatever its name says.
        setBoolPref(AppContext.getContext(), KEY_ENABLED, isInstalled);
    }

}
