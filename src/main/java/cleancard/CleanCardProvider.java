/*
 * Supplies a sequence of styled cards, one per call to nextCard, from a shared provider reached
 * through holder.getInstance(). cardKeys fixes the order, and cardIndex is a cursor shared across
 * calls, so each call resumes after the last key tried. A key is skipped when its CleanPrefs or
 * shared-preferences timing check fails, when its dismissed flag is set, or when its required
 * package is absent. Some number texts are drawn once and kept in the cached fields, while others
 * are drawn anew on each build. Once the cursor passes the end, calls return null unless cardIndex
 * is reset.
 */
package cleancard;

import app.net.JunkSizeUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.bean.CountEntity;

import app.util2.AppUtils;
import app.util2.CleanPrefs;
import app.util2.NumberUtils;

import app.config4.JunkScanCache;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import app.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CleanCardProvider {

    /**
     * Single static entry point; calling getInstance on it returns the shared provider.
     */
    public static final Holder holder = new Holder(null);
    /**
     * Written only inside the synchronized block of Holder.getInstance; volatile, so a thread
     * reading it without the lock sees a fully constructed provider.
     */
    public static volatile CleanCardProvider instance;
    /**
     * Cursor into cardKeys; it starts at -1 so the first nextCard call lands on index 0, and it
     * only grows, so each key is tried at most once.
     */
    public int cardIndex = -1;


    /**
     * Sets the order in which nextCard tries cards; an entry matching no switch case is passed
     * over by the default branch.
     */
    public String[] cardKeys = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Each cached text is kept once filled, so the figure on its card stays the same every time
     * that card is rebuilt.
     */
    public String cachedSizeText = "";
    public String cachedPhotoText = "";
    public String cachedBoostText = "";

    /**
     * When one of these flags is true, the matching case in nextCard skips its card and moves on
     * to the next key.
     */
    public boolean dismissedUpdateCard;
    public boolean dismissedSpeedCard;
    public boolean dismissedCacheCard;
    public boolean dismissedJunkCard;
    public boolean dismissedBoostCard;
    public boolean dismissedRamCard;
    public boolean dismissedScanCard;
    public boolean dismissedAppCard;
    public boolean dismissedPhotoCard;

    public static final class Holder {
        public Holder(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the unlocked read avoids synchronizing once the provider exists,
         * and the second read inside the lock stops two threads that both saw null from creating
         * two providers.
         */
        public final CleanCardProvider getInstance() {
            CleanCardProvider instance = CleanCardProvider.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = CleanCardProvider.instance;
                    if (instance == null) {
                        instance = new CleanCardProvider();
                        CleanCardProvider.instance = instance;
                    }
                }
            }
            return instance;
        }

    }

    /**
     * Advances to the next card key and returns its card, skipping keys whose
     * conditions are not met; returns null once all keys are used up.
     */
    public final StyledTextItem nextCard() {
        // Increments before reading, so a skipped key is never retried by a later call.
        cardIndex += 1;
        final String[] strArr = cardKeys;
        if (cardIndex >= strArr.length) return null;
        final String str = strArr[cardIndex];
        // The hash picks the case and the equals test inside it confirms the key, so a different
        // string with the same hash falls through to nextCard.
        switch (str.hashCode()) {
            case 632259885:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isPopupStale() && !dismissedScanCard) {
                    final String info = StringDecoder.decode("");
                    if (cachedSizeText.length() == 0) {
                        // Filled once with NumberUtils.randomIntText using bounds 70 and 85, plus
                        // a suffix; later builds of this card reuse it.
                        cachedSizeText = NumberUtils.randomIntText(70, 85) + StringDecoder.decode("");
                    }
                    final SpannableString sizeText = new SpannableString(StringDecoder.decode("") + cachedSizeText);
                    // Every case builds its item in this shape: an integer id, the info string,
                    // the main text, a second styled text, another integer id and a trailing
                    // decoded string.
                    return new StyledTextItem(2131558475, info, sizeText,
                        new SpannableString(StringDecoder.decode("")),
                        2131558474, StringDecoder.decode(""));
                }
                // Recursion advances the cursor; its depth is bounded by the nine keys, since each
                // call moves one step and the length check ends it.
                return nextCard();
            case 632470095:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isCheckIntervalPassed() && !dismissedCacheCard) {
                    final String info2 = StringDecoder.decode("");
                    SpannableString junkText;
                    // A scanStartTime of zero or less means no scan time is recorded, so a fixed
                    // text is shown in place of a size.
                    if (JunkScanCache.getInstance().scanStartTime <= 0L) {
                        junkText = new SpannableString(StringDecoder.decode(""));
                    } else {
                        // The size and unit come from a CountEntity built from the recorded scan
                        // start time.
                        final CountEntity entity = JunkSizeUtils.buildCountEntity(JunkScanCache.getInstance().scanStartTime);
                        junkText = new SpannableString(entity.getTotalSize() + entity.getUnit() + StringDecoder.decode(""));
                    }
                    return new StyledTextItem(2131558504, info2, junkText,
                        new SpannableString(StringDecoder.decode("")),
                        2131558503, StringDecoder.decode(""));
                }
                return nextCard();
            case 649829381:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isSessionStale() && !dismissedUpdateCard) {
                    final String info3 = StringDecoder.decode("");
                    // Drawn anew on every build, unlike the cached texts, so the number can differ
                    // between calls.
                    final SpannableString updateText = new SpannableString(NumberUtils.randomIntText(1, 10) + StringDecoder.decode(""));
                    return new StyledTextItem(2131558486, info3, updateText,
                        new SpannableString(StringDecoder.decode("")),
                        2131558485, StringDecoder.decode(""));
                }
                return nextCard();
            case 750255060:
                if (!str.equals(StringDecoder.decode(""))) return nextCard();
                CleanModule.Companion.getContext();
                // Unlike the other cases, the equals check runs first, and an install check from
                // AppUtils comes before the staleness test.
                if (AppUtils.isTargetAppInstalled() && CleanPrefs.isUploadStale() && !dismissedRamCard) {
                    final String info4 = StringDecoder.decode("");
                    final SpannableString ramText = new SpannableString(NumberUtils.randomIntText(100, 300) + StringDecoder.decode(""));
                    return new StyledTextItem(2131558502, info4, ramText, new SpannableString(StringDecoder.decode("")),
                        2131558501, StringDecoder.decode(""));
                }
                return nextCard();
            case 756602465:
                if (!str.equals(StringDecoder.decode(""))) return nextCard();
                final Context context = CleanModule.Companion.getContext();
                final String packageName = StringDecoder.decode("");
                boolean installed = false;
                // A null context or an empty package name counts as not installed, without asking
                // PackageManager.
                if (context != null && packageName.length() != 0) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo = null;
                    }
                    installed = packageInfo != null;
                }
                if (!installed) return nextCard();
                int prefsState = CleanPrefs.state;
                // With no stored value, the default of 0 makes the elapsed time equal to the whole
                // current epoch time in milliseconds, so the card is shown.
                final long lastTime = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L);
                // 180000 ms is three minutes. For example, a stored time 100000 ms ago gives
                // 100000, which is not above the limit, so the card is skipped.
                if (System.currentTimeMillis() - lastTime > 180000L && !dismissedSpeedCard) {
                    final String info5 = StringDecoder.decode("");
                    final SpannableString speedText = new SpannableString(NumberUtils.randomIntText(100, 300) + StringDecoder.decode(""));
                    return new StyledTextItem(2131558497, info5, speedText,
                        new SpannableString(StringDecoder.decode("")),
                        2131558480, StringDecoder.decode(""));
                }
                return nextCard();
            case 776247307:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isCacheStale() && !dismissedAppCard) {
                    final String info6 = StringDecoder.decode("");
                    // Filled once from a decoded string and reused on later builds of this card.
                    if (cachedBoostText.length() == 0) {
                        cachedBoostText = StringDecoder.decode("");
                    }
                    return new StyledTextItem(2131558477, info6, new SpannableString(StringDecoder.decode("") + cachedBoostText),
                        new SpannableString(StringDecoder.decode("")),
                        2131558476, StringDecoder.decode(""));
                }
                return nextCard();
            case 790150014:
                if (!str.equals(StringDecoder.decode(""))) return nextCard();
                final Context context2 = CleanModule.Companion.getContext();
                final String packageName2 = StringDecoder.decode("");
                boolean installed2 = false;
                // Uses the same install check and three-minute rule as the previous case, but
                // gated by dismissedBoostCard.
                if (context2 != null && packageName2.length() != 0) {
                    PackageInfo packageInfo2;
                    try {
                        packageInfo2 = context2.getPackageManager().getPackageInfo(packageName2, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo2 = null;
                    }
                    installed2 = packageInfo2 != null;
                }
                if (!installed2) return nextCard();
                int prefsState2 = CleanPrefs.state;
                final long lastTime2 = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).getLong(StringDecoder.decode(""), 0L);
                if (System.currentTimeMillis() - lastTime2 > 180000L && !dismissedBoostCard) {
                    final String info7 = StringDecoder.decode("");
                    final SpannableString boostText = new SpannableString(NumberUtils.randomIntText(100, 300) + StringDecoder.decode(""));
                    return new StyledTextItem(2131558498, info7,
                        boostText, new SpannableString(StringDecoder.decode("")), 2131558496, StringDecoder.decode(""));
                }
                return nextCard();
            case 925545320:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isHeartbeatStale() && !dismissedJunkCard) {
                    final String info8 = StringDecoder.decode("");
                    final SpannableString junkCountText = new SpannableString(NumberUtils.randomIntText(1, 10) + StringDecoder.decode(""));
                    return new StyledTextItem(2131558500, info8, junkCountText, new SpannableString(StringDecoder.decode("")),
                        2131558499, StringDecoder.decode(""));
                }
                return nextCard();
            case 1103699817:
                if (str.equals(StringDecoder.decode("")) && CleanPrefs.isLogStale() && !dismissedPhotoCard) {
                    final String info9 = StringDecoder.decode("");
                    // Cached like cachedSizeText, with bounds 5 and 15; another decoded string is
                    // appended on each build.
                    if (cachedPhotoText.length() == 0) cachedPhotoText = NumberUtils.randomIntText(5, 15) + StringDecoder.decode("");
                    return new StyledTextItem(2131558493, info9, new SpannableString(cachedPhotoText + StringDecoder.decode("")),
                        new SpannableString(StringDecoder.decode("")), 2131558492, StringDecoder.decode(""));
                }
                return nextCard();
        }
        // Keys whose hash matches no case are skipped by advancing to the next one.
        return nextCard();
    }

}
