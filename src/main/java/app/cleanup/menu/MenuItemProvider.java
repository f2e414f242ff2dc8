/*
 * Gives out, one at a time, menu items that invite the user to try a feature, for each key whose
 * condition currently holds. A lazily created shared instance holds a cursor (index) over a fixed
 * key array. prepare resets the cursor, and each getRouter call moves it on until it finds a key
 * whose condition holds and whose prompt flag is still false. When the array is used up, getRouter
 * returns null. Callers must call prepare before each pass, because the cursor persists across
 * calls on the shared instance.
 */
package app.cleanup.menu;

import android.text.SpannableString;

import com.solroto.clean.CleanModule;

import app.callback5.SecurityCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.net2.AppUtils;
import app.util.StringDecoder;
import app.util2.CleanPrefs;

public final class MenuItemProvider implements SecurityCallback {
    public static final Companion companion = new Companion(null);
    /**
     * volatile makes a fully built instance visible to other threads, which the double-checked
     * locking in getInstance relies on.
     */
    public static volatile MenuItemProvider instance;
    /**
     * A value of -1 means no key has been read yet. getRouter increments before reading, so the
     * first call reads keys[0].
     */
    public int index = -1;
    public String defaultTitle = StringDecoder.decode("");
    public String[] keys = {
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")
    };
    /**
     * Each flag, when true, suppresses the item of one key. They are public, so other code can set
     * them. Nothing here changes them.
     */
    public boolean hasShownFirstPrompt = false;
    public boolean hasShownSecondPrompt = false;
    public boolean hasShownThirdPrompt = false;
    public boolean hasShownFourthPrompt = false;
    public boolean hasShownFifthPrompt = false;
    public boolean hasShownSixthPrompt = false;

    public MenuItemProvider(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the first read avoids the lock once the instance exists. The
         * second read, inside the lock, stops two threads from each creating an instance.
         */
        public final MenuItemProvider getInstance() {
            MenuItemProvider result = MenuItemProvider.instance;
            if (result == null) {
                synchronized (this) {
                    result = MenuItemProvider.instance;
                    if (result == null) {
                        result = new MenuItemProvider(null);
                        MenuItemProvider.instance = result;
                    }
                }
            }
            return result;
        }
    }

    @Override
    public void prepare() {
        // Rewinds the cursor so the next getRouter call starts again at keys[0].
        this.index = -1;
    }

    // Advances to the next key and returns its item, skipping keys whose conditions fail.
    @Override
    public MenuItem2 getRouter() {
        // The cursor moves on before the bounds check. After the end is reached it keeps growing,
        // and every later call returns null until prepare is called.
        this.index = this.index + 1;
        String[] strArr = this.keys;
        if (strArr.length <= this.index) {
            return null;
        }
        String router1 = strArr[this.index]                                  ;
        // A switch on string hash codes that is then confirmed with equals. A key whose hash
        // matches a case but whose text differs is skipped, as is a key with no matching hash.
        switch (router1.hashCode()) {
            case -787241772:
                if (router1.equals(StringDecoder.decode(""))) {
                    if (CleanPrefs.isAdStale() && !this.hasShownFifthPrompt) {
                        return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                             new SpannableString(StringDecoder.decode("")), R.drawable.ic_try_ad,
                                             StringDecoder.decode(""), 105);
                    }
                }
                // Skipping a key means calling getRouter again, so it recurses. The depth is at
                // most one call per remaining key plus the final out-of-range call.
                return getRouter();
            case 650928898:
                if (router1.equals(StringDecoder.decode("")) && CleanPrefs.isReportStale() &&
                        !this.hasShownFirstPrompt) {
                    return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                         new SpannableString(StringDecoder.decode("")), R.drawable.ic_try_report,
                                         StringDecoder.decode(""), 107);
                }
                return getRouter();
            case 792013821:
                if (router1.equals(StringDecoder.decode("")) && CleanPrefs.isBackupStale() &&
                        !this.hasShownThirdPrompt) {
                    return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                         new SpannableString(StringDecoder.decode("")), R.drawable.ic_try_trash,
                                         StringDecoder.decode(""), 102);
                }
                return getRouter();
            case 1011970832:
                if (router1.equals(StringDecoder.decode(""))) {
                    int i = CleanPrefs.ZERO;
                    // This shows the item only if more than 180000 ms (3 minutes) have passed
                    // since the stored timestamp. A missing value reads as 0, so now minus 0
                    // exceeds the limit and the item qualifies.
                    if (System.currentTimeMillis() - AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).getLong(StringDecoder.decode(""), 0L) > 180000 && !this.hasShownSixthPrompt) {
                        return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                             new SpannableString(StringDecoder.decode("")), R.drawable.ic_top3_apps,
                                             StringDecoder.decode(""), 103);
                    }
                }
                return getRouter();
            case 1097983964:
                if (router1.equals(StringDecoder.decode("")) && CleanPrefs.isScanStale() &&
                        !this.hasShownSecondPrompt) {
                    return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                         new SpannableString(StringDecoder.decode("")), R.drawable.ic_try_battery,
                                         StringDecoder.decode(""), 101);
                }
                return getRouter();
            case 1114180658:
                if (router1.equals(StringDecoder.decode("")) && CleanPrefs.isSyncStale() &&
                        !this.hasShownFourthPrompt) {
                    return new MenuItem2(this.defaultTitle, new SpannableString(StringDecoder.decode("")),
                                         new SpannableString(StringDecoder.decode("")), R.drawable.ic_try_sync,
                                         StringDecoder.decode(""), 104);
                }
                return getRouter();
            default:
                // Keys whose hash matches none of the cases produce no item and are passed over.
                return getRouter();
        }
    }
}
