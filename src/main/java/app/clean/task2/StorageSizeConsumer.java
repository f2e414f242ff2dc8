/*
 * Shows storage usage from a [free, total] string pair. It writes the used and total amounts into
 * the text view and animates the circle view to the used percentage.
 */
package app.clean.task2;

import android.widget.TextView;

import com.solroto.clean.widget.CircleProgressView;

import app.util.StringDecoder;

import app.util2.NumberUtils;

import io.reactivex.functions.Consumer;

public class StorageSizeConsumer implements Consumer<String[]> {

    public final TextView sizeText;
    public final CircleProgressView progressView;

    public StorageSizeConsumer(CacheSizeCalculator activity, TextView text,
                        CircleProgressView progressView) {
        this.sizeText = text;
        this.progressView = progressView;
    }

    @Override
    public void accept(String[] mMemory) throws Exception {
        // The text holds used space (total minus free) and total space, each formatted;
        // Double.valueOf throws on a non-numeric entry, which ends accept before the progress
        // update.
        sizeText.setText(StringDecoder.decode("")
                + String.format(StringDecoder.decode(""), Double.valueOf(mMemory[1])
                - Double.valueOf(mMemory[0])) + StringDecoder.decode("")
                + String.format(StringDecoder.decode(""), Double.valueOf(mMemory[1]))
                + StringDecoder.decode(""));
        // Index 0 is free space and index 1 is total, in the order StorageSizeSource emits them: a
        // total of 64 with 16 free gives (64 - 16) * 100 / 64 = 75, truncated toward zero by the
        // int cast.
        int progress = (int) ((NumberUtils.parseFloatRounded(mMemory[1])
                - NumberUtils.parseFloatRounded(mMemory[0])) * 100.0F / NumberUtils.parseFloatRounded(mMemory[1]));
        progressView.startAnimation(progress, 700);
    }
}
