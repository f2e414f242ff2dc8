/*
 * Turns byte counts into short size strings by picking the largest 1024-based unit that is not
 * above the value and formatting the scaled number with a pattern for that unit. The three methods
 * share the same thresholds and negative-value branch. The last one also writes the unit label
 * into a TextView. The static files list is only declared here.
 */
package app.util2;

import android.widget.TextView;

import com.solroto.clean.ui.main.bean.FileEntity;

import java.util.List;
import java.util.Locale;

import app.util.StringDecoder;

public class FileSizes {

    public static List<FileEntity> files;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 格式化结果大小
     */
    public static String formatSize(final long w) {

        // The thresholds are doubles, so the division keeps fractions. For example, 1536 bytes is
        // at least _K but below _M, so it is formatted from 1536 / 1024 = 1.5.
        final double _B = 1, _K = 1024, _M = 1024 * _K, _G = 1024 * _M;

        // A negative count returns a fixed string instead of a formatted number.
        if (w < 0) {
            return StringDecoder.decode("");
        } else if (w < _K) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _B);
        } else if (w < _M) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _K);
        } else if (w < _G) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _M);
        } else {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _G);
        }
    }

    /**
     * Uses the same branches as formatSize but with its own pattern strings, so changing one
     * method's thresholds or patterns does not affect the other.
     */
    public static String formatSizeText(final long w) {

        final double _B = 1, _K = 1024, _M = 1024 * _K, _G = 1024 * _M;

        if (w < 0) {
            return StringDecoder.decode("");
        } else if (w < _K) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _B);
        } else if (w < _M) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _K);
        } else if (w < _G) {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _M);
        } else {
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _G);
        }
    }

    /**
     * 格式化结果大小
     */
    public static String formatSizeWithUnit(final long w, TextView view) {

        // For any non-negative w, this sets the unit label on view before returning the number
        // alone, so view must be non-null there. A negative w leaves view untouched.
        final double _B = 1, _K = 1024, _M = 1024 * _K, _G = 1024 * _M;

        if (w < 0) {
            return StringDecoder.decode("");
        } else if (w < _K) {
            view.setText(StringDecoder.decode(""));
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _B);
        } else if (w < _M) {
            view.setText(StringDecoder.decode(""));
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _K);
        } else if (w < _G) {
            view.setText(StringDecoder.decode(""));
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _M);
        } else {
            view.setText(StringDecoder.decode(""));
            return String.format(Locale.getDefault(), StringDecoder.decode(""), w / _G);
        }
    }

}
