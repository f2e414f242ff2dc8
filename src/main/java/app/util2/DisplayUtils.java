/*
 * Offers static helpers for converting dp to pixels, reading screen size and inflating views. The
 * size and dp helpers read resources and the window service through AppContext's context, while
 * inflateView uses the parent's context.
 */
package app.util2;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringDecoder;

public class DisplayUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        Resources resources = AppContext.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(StringDecoder.decode(""));
        // getMetrics fills dm with the default display's size. The service is looked up by a
        // decoded name and cast to WindowManager.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(StringDecoder.decode(""));
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static final View inflateView(ViewGroup parent, @LayoutRes int resId) {
        StringDecoder.decode("");
        // Passing the parent with attachToRoot false gives the item its parent's layout params
        // without adding it to the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        // Throws a NullPointerException carrying a decoded message if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
        return itemView;
    }

}
