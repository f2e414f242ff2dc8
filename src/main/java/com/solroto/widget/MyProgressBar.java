/*
 * Draws a pill-shaped bar whose fill grows left to right when orientation is 0 and bottom to top
 * otherwise, and lets the user drag to change it. progress is a percent, while progressOffset
 * holds the fill length in pixels. setMProgress and onSizeChanged both recompute progressOffset so
 * it follows size changes, and onDraw reads it. Touch moves become small steps in scrollProgress,
 * which keeps progress within 0..100.
 */
package com.solroto.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util.StringDecoder;

public final class MyProgressBar extends View {
    public final Paint paint = new Paint(5);
    public int progress;
    public int progressColor = -14704;
    public int progressBackgroundColor = 1711276032;
    public float radius;
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();
    public final RectF arcRect = new RectF();
    public final Path progressPath = new Path();
    public float lastTouchX;
    public float lastTouchY;
    public int orientation;
    public float progressOffset;

    public MyProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        // Attribute indices 0, 1 and 2 give background colour, fill colour and orientation, with
        // the field defaults as fallbacks; recycle must follow the reads.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.MyProgressBar, 0, 0);
        setProgressBackgroundColor(styledAttributes.getColor(0, 1711276032));
        setProgressColor(styledAttributes.getColor(1, -14704));
        setOrientation(styledAttributes.getInt(2, 0));
        styledAttributes.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    private final void setMProgress(int i) {
        progress = i;
        // Uses the current size, so a value set before layout gives offset 0 until onSizeChanged
        // recomputes it; the value is not clamped here.
        progressOffset = orientation == 0 ? (i / 100.0f) * getWidth() : (i / 100.0f) * getHeight();
        invalidate();
    }

    public final int getOrientation() {
        return orientation;
    }

    public final int getProgress() {
        return progress;
    }

    public final int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public final int getProgressColor() {
        return progressColor;
    }

    public final void setOrientation(int i) {
        orientation = i;
        invalidate();
    }

    public final void setProgress(int i) {
        setMProgress(i);
    }

    public final void setProgressBackgroundColor(int i) {
        progressBackgroundColor = i;
        invalidate();
    }

    public final void setProgressColor(int i) {
        progressColor = i;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(progressBackgroundColor);
        backgroundRect.set(0f, 0f, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);
        paint.setColor(progressColor);
        float cos;
        if (orientation == 0) {
            // A fill shorter than the cap diameter is drawn as the part of the leading circle left
            // of a chord at x = progressOffset. For radius 10 and offset 5, cos = 0.5 and the
            // half-chord f is 8.66, so the chord spans y 1.34 to 18.66. The arc starts at 120
            // degrees and sweeps 120 around the left-most point.
            if (progressOffset < 2 * radius) {
                progressPath.reset();
                cos = (radius - progressOffset) / radius;
                float sqrt = (float) Math.sqrt(1 - (cos * cos));
                float f = radius * sqrt;
                progressPath.moveTo(progressOffset, radius - f);
                progressPath.lineTo(progressOffset, f + radius);
                float degrees = (float) Math.toDegrees((float) Math.acos(cos));
                arcRect.set(0.0f, 0.0f, radius * 2, radius * 2);
                progressPath.addArc(arcRect, 180 - degrees, 2 * degrees);
                progressPath.close();
                canvas.drawPath(progressPath, paint);
            } else {
                // From two radii on, a rounded rectangle of this length already shows full caps at
                // both ends.
                progressRect.set(0f, 0f, progressOffset, getHeight());
                canvas.drawRoundRect(progressRect, radius, radius, paint);
            }
        } else {
            if (progressOffset < 2 * radius) {
                progressPath.reset();
                cos = (radius - progressOffset) / radius;
                float sqrt2 = (float) Math.sqrt(1 - (cos * cos));
                float f = radius * sqrt2;
                // The same construction turned: the chord lies at height - progressOffset and the
                // arc is centred on 90 degrees, the bottom of the lower cap circle.
                progressPath.moveTo(radius - f, getHeight() - progressOffset);
                progressPath.lineTo(f + radius, getHeight() - progressOffset);
                float degrees2 = (float) Math.toDegrees((float) Math.acos(cos));
                arcRect.set(0.0f, getHeight() - (radius * 2), radius * 2, getHeight());
                progressPath.addArc(arcRect, 90 - degrees2, 2 * degrees2);
                progressPath.close();
                canvas.drawPath(progressPath, paint);
            } else {
                progressRect.set(0f, getHeight() - progressOffset, getWidth(), getHeight());
                canvas.drawRoundRect(progressRect, radius, radius, paint);
            }
        }
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (orientation == 0) {
            // Radius is half the cross dimension. For a 300 by 40 horizontal bar at 50, radius is
            // 20 and the offset is 150.
            radius = i2 / 2.0f;
            progressOffset = (progress / 100.0f) * i;
        } else {
            radius = i / 2.0f;
            progressOffset = (progress / 100.0f) * i2;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true for every event keeps the gesture after ACTION_DOWN, so moves keep
        // arriving; only the movement since the previous event is used.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float f = x - lastTouchX;
                float f2 = y - lastTouchY;
                lastTouchX = x;
                lastTouchY = y;
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + f + StringDecoder.decode("") + f2);
                if (orientation == 0) {
                    scrollProgress(f);
                } else {
                    // Y is negated so that dragging upward raises a vertical bar.
                    scrollProgress(-f2);
                }
                break;
        }
        return true;
    }

    // Maps the drag distance to a progress step of -2..2
    public final void scrollProgress(float f) {
        int i;
        // Exactly 1.0 falls here and gives no step; 1.5 gives 1, 3 gives 2, -1.5 gives -1 and -5
        // gives -2.
        if (-1.0f <= f && f <= 1.0f) {
            i = 0;
        } else if (1.0f <= f && f <= 2.0f) {
            i = 1;
        } else if (f > 2.0f) {
            i = 2;
        } else if (-2.0f <= f && f < -1.0f) {
            i = -1;
        } else {
            i = -2;
        }
        if (i == 0) {
            return;
        }
        // A step that would leave 0..100 is dropped, not clamped: at 99 a step of +2 gives 101, so
        // progress stays 99.
        int i2 = progress + i;
        if (i2 >= 0 && i2 <= 100) {
            setMProgress(progress + i);
        }
    }
}
