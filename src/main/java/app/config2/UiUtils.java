/*
 * Small UI helpers that use the application context from ApplicationHolder: an empty-text check,
 * screen width, dp to pixel conversion and hiding the soft keyboard. AppInfoUtils also reads
 * constantText as its device list.
 */
package app.config2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.util.StringDecoder;

public class UiUtils {
    public static final String TAG = "UiUtils";
    public UiUtils() {
    }

    public static boolean isEmptyText(String text) {
        // Besides null and the empty string, text equal to one fixed string from StringDecoder
        // also counts as empty.
        return TextUtils.isEmpty(text) || StringDecoder.decode( "").equals(text);
    }

    
    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // the service name is hidden (empty); the window service is found by its class
        ApplicationHolder.getContext().getSystemService(WindowManager.class).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int dpToPx(float dip) {
        final float scale = ApplicationHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5, which becomes 28 px.
        int px = (int) (dip * scale + 0.5f);
        return px;
    }

    public static final String constantText;

    static {
        StringDecoder.decode( "");
        StringDecoder.decode( "");
        StringDecoder.decode( "");
        StringDecoder.decode( "");
        constantText = StringDecoder.decode( "");
        StringDecoder.decode( "");
        StringDecoder.decode( "");
        StringDecoder.decode( "");
    }

    public static void hideKeyboard(Activity act) {
        try {
            InputMethodManager mInput = (InputMethodManager) act.getSystemService(StringDecoder.decode( ""));
            // The keyboard is hidden only when the input method is active and a focused view with
            // a window token exists. Any exception is printed and ignored.
            if (mInput.isActive() && act.getCurrentFocus() != null) {
                if (act.getCurrentFocus().getWindowToken() != null) {
                    mInput.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
