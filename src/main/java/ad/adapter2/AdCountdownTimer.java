/*
 * Shows a seconds countdown for an ad, decrementing the renderer's shared countdown field on each
 * tick. When time runs out it hides the countdown text and shows the skip view.
 */
package ad.adapter2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class AdCountdownTimer extends CountDownTimer {
    public final NativeAdRenderer renderer;
    public final TextView countdownText;
    public final View skipView;


    public AdCountdownTimer(NativeAdRenderer renderer, long millisInFuture, long countDownInterval, TextView countdownText, View skipView) {
        super(millisInFuture, countDownInterval);
        this.renderer = renderer;
        this.countdownText = countdownText;
        this.skipView = skipView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value comes from the renderer's counter, not from millisUntilFinished, and is
        // clamped at zero so the text never goes negative.
        --renderer.countdown;
        if (renderer.countdown <= 0) {
            renderer.countdown = 0;
        }
        countdownText.setText(renderer.countdown + "");
    }

    @Override
    public void onFinish() {
        countdownText.setVisibility(View.GONE);
        skipView.setVisibility(View.VISIBLE);
    }
}
