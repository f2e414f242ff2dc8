/*
 * Receives each frame of the count-down animator. It writes the animated integer into the number
 * view, sets a decoded unit text, and logs the fraction and play time. It also clears the view's
 * enabled flag once the fraction passes 0.933. When the value equals the target data, it rewrites
 * both views in a final format chosen by type.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.util.Log;
import android.widget.TextView;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.Objects;

import app.util.StringDecoder;

import app.util2.NumberUtils;

public final class CountAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final AccessAnimView view;
    public final TextView text1;
    public final TextView text2;
    public final int data;
    public final int type;

    public CountAnimListener(AccessAnimView view, TextView text1, TextView text2, int data, int type) {
        this.view = view;
        this.text1 = text1;
        this.text2 = text2;
        this.data = data;
        this.type = type;
    }

    @Override

    public final void onAnimationUpdate(ValueAnimator animation) {
        AccessAnimView instance = this.view;
        TextView num = this.text1;
        TextView unit = this.text2;
        int data = this.data;
        int type  = this.type;
        Objects.requireNonNull(instance);
        int value = (Integer) animation.getAnimatedValue();
        num.setText(value + "");
        unit.setText(StringDecoder.decode(""));
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + animation.getAnimatedFraction());
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + animation.getCurrentPlayTime());
        // Checking enabled first means the flag is written only once per run, on the first frame
        // past 0.933.
        if (instance.enabled && animation.getAnimatedFraction() > 0.933d) {
            instance.enabled = false;
        }
        // This is tested on every frame, so the final format replaces the per-frame text as soon
        // as the animated value reaches data.
        if (value == data) {
            String text;
            if (type == 1) {
                text = String.valueOf(value);
            } else {
                // Integer division happens before widening to double: for example, 3000 / 1024
                // gives 2, which then goes to the shared DecimalFormat.
                double size = value / 1024;
                String formatted;
                try {
                    formatted = NumberUtils.decimalFormat.format(size);
                } catch (Exception e) {
                    // If formatting throws, a decoded fallback string is shown in place of the
                    // number.
                    formatted = StringDecoder.decode("");
                }
                text = String.valueOf(formatted);
            }
            num.setText(text);
            unit.setText(type == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        }
    }
}
