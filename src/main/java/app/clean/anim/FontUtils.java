/*
 * Sets a TextView's typeface from an asset font file, either from a given path or from a decoded
 * default path, and leaves the current typeface in place when the font cannot be loaded.
 */
package app.clean.anim;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.StringDecoder;

public class FontUtils {

    public static void applyFont(TextView textView, String fontPath) {
        // A null or empty path returns at once, so the view keeps its typeface.
        if (TextUtils.isEmpty(fontPath)) return;
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), fontPath);
        } catch (Exception ignored) {
        }
        if (typeface != null) textView.setTypeface(typeface);
    }

    public static void applyDefaultFont(TextView textView) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), StringDecoder.decode(""));
        } catch (Exception ignored) {
        }
        if (typeface != null) textView.setTypeface(typeface);
    }
}
