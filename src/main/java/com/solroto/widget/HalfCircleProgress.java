/*
 * Draws a fixed 220-degree arc gauge: a background arc over the full sweep and a progress arc from
 * the same start, whose sweep setProgress sets. onSizeChanged fits the arc rectangle to the view,
 * onMeasure keeps the view square from its width, and onDraw strokes both arcs with one shared
 * Paint.
 */
package com.solroto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class HalfCircleProgress extends View {
    public final float strokeWidth;
    public final Paint paint = new Paint(5);
    public final int backgroundColor = 1728053247;
    public final int progressColor = -1;
    public final RectF arcBounds = new RectF();
    public final float backgroundSweep;
    public final float startAngle;
    public float progressSweep;

    public HalfCircleProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        strokeWidth = 24.0f;
        backgroundSweep = 220.0f;
        // With a 220 sweep this is (180 - 220) / 2 + 180 = 160 degrees. The arc runs clockwise
        // from lower left over the top to 20 degrees, leaving a 140-degree gap centred at the
        // bottom.
        startAngle = (180 - 220.0f) / 2 + 180.0f;
    }

    public final void setProgress(int i) {
        if (i < 0) {
            i = 0;
        } else if (i > 100) {
            i = 100;
        }
        // After clamping to 0..100, 50 gives 0.5 * 220 = 110 degrees; postInvalidate lets this run
        // off the UI thread.
        progressSweep = (i / 100.0f) * backgroundSweep;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) return;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(backgroundColor);
        canvas.drawArc(arcBounds, startAngle, backgroundSweep, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, startAngle, progressSweep, false, paint);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = MeasureSpec.getSize(i);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        float f = strokeWidth / 2;
        // Insets by half the 24-pixel stroke, 12, so the stroke stays inside the view.
        arcBounds.set(f, f, getWidth() - f, getHeight() - f);
    }
}
