/*
 * Draws a gauge made of a background arc, a ring of small dots just inside it, and a progress arc
 * whose sweep is currentAngle. Each onDraw builds fresh Paint objects from the public fields, and
 * the setters change those fields. setProgress maps a value onto angleSize and stores the final
 * sweep in currentAngle. It then starts a ValueAnimator from 0 to that sweep, with a HeaderStore
 * listener built from this view. None of the setters here calls invalidate, so their values appear
 * on the next draw.
 */
package com.solroto.clean.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.StringDecoder;

import app.callback2.TrackReportState;

import app.util2.DisplayUtils;

import app.header.HeaderStore;

public class ArcProgressBar extends View {

    /**
     * Stroke width in pixels: the default is 12 dp passed through dp2px, and setStrokeWidth stores
     * a converted value too.
     */
    public int strokeWidth = dp2px(12);
    /**
     * Angles are degrees as Canvas.drawArc reads them, 0 at three o'clock and clockwise positive;
     * 170 plus a 200 sweep ends at 370, that is 10, so the arc spans the top of the view.
     */
    public float startAngle = 170;
    public float angleSize = 200;
    public int arcBgColor = Color.YELLOW;
    /**
     * Progress value that maps to the full angleSize sweep in setProgress.
     */
    public float maxProgress = 100;
    public float currentAngle = 0;
    /**
     * Length of the progress animation in milliseconds.
     */
    public long animatorDuration = 3000;
    public int progressColor = Color.RED;

    public TrackReportState updateListener;

    static {
        StringDecoder.decode("");
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }


    /**
     * Multiplies by the display density, adds the signed half and lets the int cast truncate; at
     * density 2.5, 1.5 dp gives 3.75 + 0.5 = 4.25, cast to 4.
     */
    public final int dp2px(float dpVal) {
        // rounds half away from zero
        return (int) ((dpVal >= 0 ? 1 : -1) * 0.5f + getResources().getDisplayMetrics().density * dpVal);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is read, so the arcs fit a square of side width / 2 * 2; integer division
        // drops one pixel for odd widths.
        int mWidth = getWidth();
        int radius = mWidth / 2;
        //最外圈圆弧
        RectF rectF = new RectF();
        // The stroke straddles the oval edge by half its width, so insetting by strokeWidth keeps
        // it inside; at width 400 and stroke 36 the oval runs from 36 to 364.
        rectF.left = strokeWidth;
        rectF.top = strokeWidth;
        rectF.right = radius * 2 - strokeWidth;
        rectF.bottom = radius * 2 - strokeWidth;

        Paint mArcBgPaint = new Paint();
        mArcBgPaint.setStyle(Paint.Style.STROKE);
        mArcBgPaint.setStrokeWidth(strokeWidth);
        mArcBgPaint.setAntiAlias(true);
        mArcBgPaint.setColor(arcBgColor);
        mArcBgPaint.setStrokeCap(Paint.Cap.ROUND);
        // useCenter false draws only the curved stroke, not a wedge to the center.
        canvas.drawArc(rectF, startAngle, angleSize, false, mArcBgPaint);

        //刻度
        int grideSize = 24;
        // PathDashPathEffect uses this as the advance, so a dot is stamped every 24 pixels along
        // the arc's length.
        float sweepAngle = grideSize;
        RectF grideRectF = new RectF();
        // Inset by twice the stroke width, so the dot ring sits inside the background arc.
        grideRectF.left = strokeWidth * 2;
        grideRectF.top = strokeWidth * 2;
        grideRectF.right = radius * 2 - strokeWidth * 2;
        grideRectF.bottom = radius * 2 - strokeWidth * 2;
        Paint gridePaint = new Paint();
        gridePaint.setStyle(Paint.Style.STROKE);
        gridePaint.setStrokeWidth(DisplayUtils.dp2px(2));
        gridePaint.setAntiAlias(true);
        gridePaint.setColor(arcBgColor);
        Path path = new Path();
        // The stamp is a radius-3 circle at the origin; Style.ROTATE turns each stamp to follow
        // the arc, and phase 0 puts the first one at the arc's start.
        path.addCircle(0, 0, 3, Path.Direction.CCW);
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, sweepAngle, 0, PathDashPathEffect.Style.ROTATE);
        gridePaint.setPathEffect(pathDashPathEffect);
        canvas.drawArc(grideRectF, startAngle, angleSize, false, gridePaint);


        Paint mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Drawn last so it covers the background arc, from the same startAngle and bounds.
        canvas.drawArc(rectF, startAngle, currentAngle, false, mProgressPaint);
    }


    public void setAngleSize(int angleSize) {
        this.angleSize = angleSize;
    }


    /**
     * Negative durations throw; zero is accepted.
     */
    public void setAnimatorDuration(long animatorDuration) {
        if (animatorDuration < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.animatorDuration = animatorDuration;
    }

    /**
     * A color of 0 throws, which also rules out fully transparent black.
     */
    public void setArcBgColor(int arcBgColor) {
        if (arcBgColor == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.arcBgColor = arcBgColor;
    }

    public void setFirstText(String firstText) {
    }

    public void setFirstTextColor(int firstTextColor) {
        if (firstTextColor == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void setFirstTextSize(float firstTextSize) {
        if (firstTextSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void setSecondText(String secondText) {
    }


    public void setSecondTextColor(int secondTextColor) {
        if (secondTextColor == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void setSecondTextSize(float secondTextSize) {
        if (secondTextSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Negative values throw and zero is accepted; the value is stored as a float.
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxProgress = maxProgress;
    }

    /**
     * 设置实时进度
     *
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Negative progress throws, and values above maxProgress are clamped to it, so the sweep
        // never exceeds angleSize; with maxProgress 100 and angleSize 200, progress 45 gives 90
        // degrees and 150 gives 200.
        float currentProgress = progress;
        if (progress < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (progress > maxProgress) {
            currentProgress = maxProgress;
        }

        float angel = currentProgress / maxProgress;


        // The int cast truncates to whole degrees: progress 33.3 of 100 over 200 degrees gives
        // 66.6, stored as 66.
        currentAngle = (int) (angleSize * angel);
        // The animator runs from 0 to the new sweep over animatorDuration milliseconds and hands
        // its frames to the listener built from this view, while currentAngle already holds the
        // end value.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, currentAngle);
        valueAnimator.setDuration(animatorDuration);
        valueAnimator.setTarget(currentAngle);
        valueAnimator.addUpdateListener(new HeaderStore(this));
        valueAnimator.start();
    }

    public void setProgressColor(int progressColor) {
        if (progressColor == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.progressColor = progressColor;
    }


    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * The argument is in dp and is stored in pixels through dp2px; negative values throw.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.strokeWidth = dp2px(strokeWidth);
    }

    public void setUpdateListener(TrackReportState updateListener) {
        this.updateListener = updateListener;
    }


}
