/*
 * Draws a bar whose width is the public progress fraction of the view width. Two ValueAnimators
 * drive it, and their listeners are separate classes that share this view's public fields. start()
 * cancels any earlier run, shows the bar and builds the 8-second progress animator; complete()
 * runs a 300 ms fade from 1 to 0 and ends the progress animator. The running and completing flags
 * keep complete() from acting before start() or twice in a row.
 */
package cn.solroto.wifi.ui.web;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.web.IndicatorAlphaUpdater;
import app.web.IndicatorAnimatorListener;
import app.web.IndicatorProgressUpdater;
import app.web.IndicatorResetListener;
import app.web.IndicatorStartTask;

/**
 * Thin page-load progress bar over a web page: start() runs the bar slowly towards the end while
 * the page loads, complete() finishes it and fades it out.
 */
public class CoolIndicator extends View {

    public float progress;
    public boolean completing;
    public boolean running;
    public ValueAnimator progressAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2F80ED);
        // Hidden until start() makes it visible.
        setVisibility(View.GONE);
    }

    public static void applyVisibility(CoolIndicator indicator, int visibility) {
        indicator.setVisibility(visibility);
    }

    public void start() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        running = true;
        completing = false;
        applyVisibility(this, View.VISIBLE);
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(8000L);
        progressAnimator.setInterpolator(new DecelerateInterpolator(2f));
        progressAnimator.addUpdateListener(new IndicatorProgressUpdater(this));
        progressAnimator.addListener(new IndicatorAnimatorListener(this));
        // The posted task runs on the UI thread after start() returns, not inline.
        post(new IndicatorStartTask(this));
    }

    public void complete() {
        // Before start() there is no progress animator to end, and a second call during the fade
        // would start another fade.
        if (!running || completing) {
            return;
        }
        completing = true;
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
        fade.setDuration(300L);
        fade.addUpdateListener(new IndicatorAlphaUpdater(this));
        fade.addListener(new IndicatorResetListener(this));
        fade.start();
        // Ending jumps the bar to full width; its end listener then hides the bar.
        progressAnimator.end();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is the width times progress, so a 1080 px view at 0.5 fills 540 px from the
        // left.
        canvas.drawRect(0f, 0f, getWidth() * progress, getHeight(), paint);
    }
}
