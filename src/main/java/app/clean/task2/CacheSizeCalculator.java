/*
 * Sums the on-disk sizes of file paths saved as a string set in shared preferences. The three
 * getters run the same loop over a set read from preferences, and each call reads the preferences
 * afresh, so a total reflects the files as they are at call time.
 */
package app.clean.task2;

import android.content.SharedPreferences;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.net2.AppUtils;

import app.util.StringDecoder;

import base.LifecycleBase;

public class CacheSizeCalculator extends LifecycleBase {

    public CacheSizeCalculator(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final RxAppCompatActivity activity;

    /**
     * Returns 0 when the set is absent or empty, since the default is an empty HashSet; a listed
     * path whose file no longer exists adds 0, because File.length returns 0 for it.
     */
    public long getCacheSize() {
        long size = 0;
        SharedPreferences sharedPreferences
                = AppUtils.getPreferences(activity, StringDecoder.decode(""));
        Set set = sharedPreferences.getStringSet(StringDecoder.decode(""), new HashSet<>());
        for (Object s : set) {
            File file = new File((String) s);
            size += file.length();
        }
        return size;
    }

    /**
     * Same summing as getCacheSize, over the set fetched by this method's own preference lookup.
     */
    public long getTempSize() {
        long size = 0;
        SharedPreferences sharedPreferences
                = AppUtils.getPreferences(activity, StringDecoder.decode(""));
        Set set = sharedPreferences.getStringSet(StringDecoder.decode(""), new HashSet<>());
        for (Object s : set) {
            File file = new File((String) s);
            size += file.length();
        }
        return size;
    }

    /**
     * Same loop again; the byte count is kept in a long, so large totals do not overflow int.
     */
    public long getThumbSize() {
        long size = 0;
        SharedPreferences sharedPreferences
                = AppUtils.getPreferences(activity, StringDecoder.decode(""));
        Set set = sharedPreferences.getStringSet(StringDecoder.decode(""), new HashSet<>());
        for (Object s : set) {
            File file = new File((String) s);
            size += file.length();
        }
        return size;
    }
}
