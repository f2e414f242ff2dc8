/*
 * Writes prefs plus the summed group sizes of list under key and commits it at once.
 */
package app.clean.task;

import android.content.SharedPreferences;

import java.util.List;

public final class PrefsSizeSaver {
    public static void saveSize(WechatCleanHomePresenter wechatCleanHomePresenter, List list, long prefs, SharedPreferences.Editor editor, String key) {
        editor.putLong(key, prefs + wechatCleanHomePresenter.sumSize(list));
        editor.commit();
    }
}
