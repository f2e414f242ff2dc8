/*
 * Opens a named SharedPreferences through AppUtils, using the application from ApplicationHolder,
 * and keeps one editor for it. ApplicationHolder must be set before construction.
 */
package app.config2;

import android.content.SharedPreferences;

import app.net2.AppUtils;

import app.util.StringDecoder;

/**
 * SharedPreferences 工具
 */
public class PrefsEditor {

    public static PrefsEditor instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    static {
        StringDecoder.decode( "");
        StringDecoder.decode( "");
    }

    public PrefsEditor(){
        preferences = AppUtils.getPreferences(ApplicationHolder.getContext(), StringDecoder.decode( ""));
        editor = preferences.edit();
    }
}
