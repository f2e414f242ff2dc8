/*
 * Draws its own background instead of using a drawable. onDraw paints a rounded rectangle, a
 * moving shine band and a rotating quarter arc, then lets the text view draw its text on top. Four
 * animators are wired through the two listener classes, which hold the view. applyRadius creates
 * and starts the animators once the view has a size, and onAttachedToWindow posts that call. Every
 * new start cancels the previous set, and detaching cancels them too.
 */
package com.solroto.adsdk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import ad.callback.RadiusAnimTarget;
import ad.callback.RadiusTextTarget;

import app.click2.DispatchRunnable;
import app.config2.AnimatorDispatcher;
import app.config2.PositionAnimatorUpdater;

/**
 * Call-to-action button of the ad cards: a rounded button whose corners grow to a pill once it is laid
 * out, with a light ring turning around it, a shine sweeping across and its text pulsing.
 */
public class RadiusTextView extends AppCompatTextView {

    /** Receives the rotation, shine position and text scale animations. */
    public static final class RadiusRotateListener implements RadiusAnimTarget {
        public final RadiusTextView textView;

        public RadiusRotateListener(RadiusTextView textView) {
            this.textView = textView;
        }
    }

    /** Receives the corner-radius animation. */
    public static final class RadiusSizeListener implements RadiusTextTarget {
        public final RadiusTextView textView;

        public RadiusSizeListener(RadiusTextView textView) {
            this.textView = textView;
        }
    }

    /**
     * Corner radius of the drawn rectangle in pixels. It is 0 until the size animation raises it,
     * ending at half the height, so a 40 px tall button becomes a pill with 20 px corners.
     */
    public float radius;
    /**
     * Start angle of the ring arc in degrees, covering 0 to 360 on each turn.
     */
    public float rotateAngle;
    /**
     * Horizontal centre of the shine band in pixels. It can lie outside the view, so the band can
     * enter and leave fully.
     */
    public int position;
    /**
     * Factor on baseTextSize, applied by setDrawTextSizeScale; it stays between 1 and 1.1 while
     * the pulse runs.
     */
    public float textScaleValue = 1f;

    /**
     * Text size captured at construction, so scaling never compounds: each pulse step multiplies
     * this size, not the current one.
     */
    private final float baseTextSize;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Slots in start order (size, rotation, shine, scale); a slot is null when not running.
     */
    private final ValueAnimator[] animators = new ValueAnimator[4];

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
        backgroundPaint.setColor(Color.parseColor("#FF2D7BFF"));
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 2 dp wide, and half of it insets the drawing rectangle so the stroke
        // stays within the view's bounds.
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        ringPaint.setColor(Color.WHITE);
        setTextColor(Color.WHITE);
        setGravity(android.view.Gravity.CENTER);
        // The background is dropped because onDraw paints its own.
        setBackground(null);
    }

    /** Starts the animations once the view has its size (posted by onAttachedToWindow). */
    public static void applyRadius(RadiusTextView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet measured has no size to animate toward, so nothing starts.
        if (width == 0 || height == 0) {
            return;
        }
        // Cancelling first stops a repeated call from running two sets of endless animators on the
        // same view.
        view.cancelAnimators();

        // The corners grow from square to half the height in 300 ms, making the ends fully round.
        ValueAnimator size = ValueAnimator.ofFloat(0f, height / 2f);
        size.setDuration(300);
        size.addUpdateListener(new AnimatorDispatcher(new RadiusSizeListener(view)));

        RadiusRotateListener target = new RadiusRotateListener(view);
        ValueAnimator rotate = ValueAnimator.ofFloat(0f, 360f);
        rotate.setDuration(2000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.addUpdateListener(new AnimatorDispatcher(target));

        // The shine centre travels from a third of the width left of the view to a third right of
        // it. For a 300 px button that is -100 to 400, so the 100 px band starts and ends fully
        // outside the view.
        ValueAnimator shine = ValueAnimator.ofInt(-width / 3, width + width / 3);
        shine.setDuration(1500);
        shine.setRepeatCount(ValueAnimator.INFINITE);
        shine.addUpdateListener(new PositionAnimatorUpdater(target, 0));

        // The text grows by 10% and shrinks back in each one-second cycle.
        ValueAnimator scale = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        scale.setDuration(1000);
        scale.setRepeatCount(ValueAnimator.INFINITE);
        scale.addUpdateListener(new PositionAnimatorUpdater(target, 1));

        view.animators[0] = size;
        view.animators[1] = rotate;
        view.animators[2] = shine;
        view.animators[3] = scale;
        // The size animator runs once, while the other three repeat without end until
        // cancelAnimators stops them.
        for (ValueAnimator animator : view.animators) {
            animator.start();
        }
    }

    /** Applies textScaleValue to the text size set when the view was made. */
    public void setDrawTextSizeScale() {
        // Pixel units match baseTextSize, which getTextSize returned in pixels; 42 px at scale 1.1
        // gives 46.2 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * textScaleValue);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The post lets layout happen first, since applyRadius does nothing while the size is
        // zero.
        post(new DispatchRunnable(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the endless animators would keep running and holding the view after it
        // leaves the window.
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    private void cancelAnimators() {
        for (int i = 0; i < animators.length; i++) {
            if (animators[i] != null) {
                animators[i].cancel();
                animators[i] = null;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float inset = ringPaint.getStrokeWidth() / 2f;
        // The rectangle is inset by half the stroke width so the ring's full width falls inside
        // the view.
        rect.set(inset, inset, width - inset, height - inset);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);

        if (width > 0) {
            // Shine: a soft white band a third of the width wide, centred on position.
            float band = width / 3f;
            // A new gradient is built each frame because the band's position changes; 0x66FFFFFF
            // is white at 40% alpha.
            shinePaint.setShader(new LinearGradient(position - band / 2f, 0, position + band / 2f, 0,
                    new int[]{Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, shinePaint);

            // Ring: a bright arc of a quarter turn at rotateAngle around the button.
            canvas.save();
            canvas.clipRect(0, 0, width, height);
            ringPaint.setAlpha(200);
            // Angle 0 is the middle of the rectangle's right edge and angles grow clockwise, so
            // the 90 degree arc sweeps a quarter of the border as rotateAngle turns.
            canvas.drawArc(rect, rotateAngle, 90f, false, ringPaint);
            canvas.restore();
        }
        // The text is drawn last so it sits above the background, the shine and the ring.
        super.onDraw(canvas);
    }
}
