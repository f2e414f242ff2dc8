/*
 * Decodes the namespace string into a preference key, stores the boolean under it, and commits
 * synchronously, ignoring the result.
 */
package app.clean.handler;

import android.content.SharedPreferences;

import app.util.StringDecoder;

public final class PrefsUtils {

    public static void putBooleanAndCommit(String namespace, SharedPreferences.Editor editor, boolean key) {
        String ns = StringDecoder.decode(namespace);
        editor.putBoolean(ns, key).commit();
    }
}
