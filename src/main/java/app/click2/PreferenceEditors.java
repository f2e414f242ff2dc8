/*
 * Opens a SharedPreferences editor for a file whose name comes from StringDecoder, through
 * AppUtils.
 */
package app.click2;

import android.content.Context;
import android.content.SharedPreferences;

import app.net2.AppUtils;
import app.util.StringDecoder;

public final class PreferenceEditors {
    /**
     * Returns an editor only; callers must apply or commit their changes.
     */
    public static SharedPreferences.Editor openEditor(String fileEnc, Context context) {
        return AppUtils.getPreferences(context, StringDecoder.decode(fileEnc)).edit();
    }
}
