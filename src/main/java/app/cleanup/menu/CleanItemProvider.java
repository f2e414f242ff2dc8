/*
 * Picks the next recommendation card for a clean menu, one per call. It walks a fixed key list in
 * order and returns a MenuItem2 for the first key whose CleanPrefs check passes and whose hidden
 * flag is false. All state lives in one shared instance: position records where the last call
 * stopped, and three text fields cache generated figures so a card keeps the same number each time
 * it is built. Callers call prepare() to restart from the top, then call getRouter() until it
 * returns null.
 */
package app.cleanup.menu;

import app.net.JunkSizeUtils;

import app.util.StringDecoder;

import app.util2.AppUtils;
import app.util2.CleanPrefs;
import app.util2.NumberUtils;

import app.config4.JunkScanCache;

import app.callback5.SecurityCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import android.text.SpannableString;

import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;

/**
 * Clean扫描项
 */
public final class CleanItemProvider implements SecurityCallback {

    /**
     * The order of these seven keys is the order in which cards are offered. A key equal to none
     * of the keys tested in getRouter is passed over without error.
     */
    public String[] itemKeys = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * -1 makes the next getRouter call start at the first key. Any value at or past the key count
     * makes getRouter return null until prepare resets it.
     */
    public int position = -1;            // 当前扫描项位置
    /**
     * Empty until the first card that uses it is built. After that, getRouter reuses it instead of
     * drawing a new random number, so repeated rounds show the same figure; storageText and
     * cacheSizeText follow the same rule.
     */
    public String sizeText = "";
    public String storageText = "";
    public String cacheSizeText = "";

    // 为 true 时跳过对应的推荐项
    public boolean trashHidden;
    public boolean apkHidden;
    public boolean cacheHidden;
    public boolean memoryHidden;
    public boolean appHidden;
    public boolean batteryHidden;
    public boolean scanHidden;

    public CleanItemProvider(DefaultConstructorMarker marker) {}

    @Override
    public void prepare() {
        // Only position is reset, so cached texts and hidden flags keep their values from round to
        // round.
        position = -1;
    }

    // 从当前位置之后取下一个满足条件的推荐项，没有则返回 null
    @Override
    public MenuItem2 getRouter() {
        // The position is advanced before the bounds check, so each call resumes just after the
        // card returned last time.
        position++;
        if (position >= itemKeys.length) {
            return null;
        }

        String key = itemKeys[position];
        // The switch matches the hash first and then confirms with equals, so two keys with the
        // same hash still get the right card. A failed check, or a key with no case, falls through
        // to the recursive call below.
        switch (key.hashCode()) {
            case 632259885:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isPopupStale() && !trashHidden) {
                    String topText = StringDecoder.decode("");
                    if (sizeText.length() == 0) {
                        sizeText = NumberUtils.randomIntText(70, 85) + StringDecoder.decode("");
                    }
                    String prefix = StringDecoder.decode("");
                    String displayText = prefix + sizeText;
                    // Only the number is highlighted: the span runs from prefix.length() to
                    // prefix.length() + sizeText.length(). With a 5-character prefix and a
                    // 3-character sizeText, it covers characters 5 to 8.
                    SpannableString longText = AppUtils.createStyledText(displayText, prefix.length(), sizeText.length() + prefix.length(), getTextColor());
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, longText, new SpannableString(coodText), R.drawable.ic_clean_menu_junk, reminderText, 2);
                }
                break;
            case 632470095:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isCheckIntervalPassed() && !scanHidden) {
                    String topText = StringDecoder.decode("");
                    SpannableString longText;
                    // Without a positive scan start time, the line is plain text with no
                    // highlighted size.
                    if (JunkScanCache.getInstance().scanStartTime <= 0L) {
                        String coodString = StringDecoder.decode("");
                        longText = new SpannableString(coodString);
                    }
                    else {
                        // The size and unit are built from the scan cache's start time. The joined
                        // string is then found inside the full sentence so that only it gets
                        // coloured.
                        CountEntity junkCountEntity = JunkSizeUtils.buildCountEntity(JunkScanCache.getInstance().scanStartTime);
                        String junkSize = junkCountEntity.getTotalSize() + junkCountEntity.getUnit();
                        String sizeString = StringDecoder.decode("") + junkSize + StringDecoder.decode("");
                        // The search starts at index 0 and is case-sensitive, so the first
                        // occurrence is highlighted. flagEnd is that same index plus the size
                        // text's length.
                        int flagStart = StringsKt.indexOf(sizeString, junkSize, 0, false);
                        int flagEnd = StringsKt.indexOf(sizeString, junkSize, 0, false) + junkSize.length();
                        longText = AppUtils.createStyledText(sizeString, flagStart, flagEnd, getTextColor());
                    }
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, longText, new SpannableString(coodText), R.drawable.ic_clean_menu_safe, reminderText, 1);
                }
                break;
            case 649829381:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isSessionStale() && !batteryHidden) {
                    String topText = StringDecoder.decode("");
                    String longText = StringDecoder.decode("");
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, new SpannableString(longText), new SpannableString(coodText), R.drawable.ic_clean_menu_battery, reminderText, 7);
                }
                break;
            case 750255060:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isHeartbeatStale() && !cacheHidden) {
                    String topText = StringDecoder.decode("");
                    String longText = StringDecoder.decode("");
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, new SpannableString(longText), new SpannableString(coodText), R.drawable.ic_clean_menu_cache, reminderText, 5);
                }
                break;
            case 776247307:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isCacheStale() && !memoryHidden) {
                    String topText = StringDecoder.decode("");
                    if (cacheSizeText.length() == 0) {
                        cacheSizeText = StringDecoder.decode("");
                    }
                    String prefix = StringDecoder.decode("");
                    String displayText = prefix + cacheSizeText;
                    SpannableString longText = AppUtils.createStyledText(displayText, prefix.length(), cacheSizeText.length() + prefix.length(), getTextColor());
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, longText, new SpannableString(coodText), R.drawable.ic_clean_menu_memory, reminderText, 6);
                }
                break;
            case 925545320:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isUploadStale() && !appHidden) {
                    String topText = StringDecoder.decode("");
                    String longText = StringDecoder.decode("");
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, new SpannableString(longText), new SpannableString(coodText), R.drawable.ic_clean_menu_app, reminderText, 3);
                }
                break;
            case 1103699817:
                if (key.equals(StringDecoder.decode("")) && CleanPrefs.isLogStale() && !apkHidden) {
                    String topText = StringDecoder.decode("");
                    if (storageText.length() == 0) {
                        storageText = NumberUtils.randomIntText(5, 15) + StringDecoder.decode("");
                    }
                    // Here the number leads the text, so the highlight runs from 0 to
                    // storageText.length().
                    SpannableString longText = AppUtils.createStyledText(storageText + StringDecoder.decode(""), 0, storageText.length(), getTextColor());
                    String coodText = StringDecoder.decode("");
                    String reminderText = StringDecoder.decode("");
                    return new MenuItem2(topText, longText, new SpannableString(coodText), R.drawable.ic_clean_menu_apk, reminderText, 4);
                }
                break;
            default:
                break;
        }

        // Reached when this key produced no card. The recursion depth is bounded by the seven
        // keys, because the bounds check above stops it.
        return getRouter();
    }

    /**
     * Resolves the red colour through the module's context on every call, so that context must
     * exist before any highlighted card is built.
     */
    public final int getTextColor() {
        return CleanModule.Companion.getContext().getResources().getColor(R.color.res_cs_red);
    }

    public static volatile CleanItemProvider instance;
    public static final SingletonHolder instanceLock = new SingletonHolder(null);
    public static final class SingletonHolder {
        public SingletonHolder(DefaultConstructorMarker marker) {}

        /**
         * Double-checked locking: the lock is taken only while instance is null. The second check
         * inside the lock stops two threads from each creating an instance, and the volatile field
         * makes the finished object visible to other threads.
         */
        public final CleanItemProvider getInstance() {
            if (instance == null) synchronized (this) {
                if (instance == null) {
                    instance = new CleanItemProvider(null);
                }
            }
            return instance;
        }
    }
}
