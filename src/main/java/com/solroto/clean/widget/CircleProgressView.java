/*
 * Draws a ring. A full background circle uses the second color attribute, and a progress arc in
 * ringColor starts at one of four positions and sweeps current percent of 360 degrees.
 * startAnimation drives current from 0 to a target with a ValueAnimator. Each new integer value
 * goes through setCurrent, which redraws, and then to the optional ProgressListener. onMeasure
 * forces a square whose side is the smaller offered size.
 */
package com.solroto.clean.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

public class CircleProgressView extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    public int ringColor = Color.RED;
    //开始的位置
    public int startPosition;

    public float strokeWidth;
    public float startAngle;

    public int current;

    public ValueAnimator animator;
    public ProgressListener animProgressListener;
    public int lastValue = -1;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //属性获取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        //开始的位置
        startPosition = typedArray.getInt(0, 1);
        //底圆圆环的宽度
        strokeWidth = typedArray.getDimension(3, (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f));
        //进度圆环颜色
        ringColor = typedArray.getColor(1, ringColor);
        // Attribute 2 falls back to the progress color read just above, so without it both rings
        // share one color.
        int ringColor2 = typedArray.getColor(2, ringColor);
        typedArray.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);// 设置圆环的宽度
        bgPaint.setStyle(Paint.Style.STROKE);// 设置空心
        bgPaint.setColor(ringColor2);  // 设置圆环的颜色
        bgPaint.setStrokeCap(Paint.Cap.ROUND);// 边帽

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);// 设置空心
        progressPaint.setStrokeWidth(strokeWidth);// 设置圆环的宽度
        progressPaint.setColor(ringColor);  // 设置圆环的颜色
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 边帽
        //根据 startposition 来确定位置
        if(startPosition == 1){ //左边
            // Angles follow Canvas.drawArc, 0 at three o'clock and clockwise positive, so -90 is
            // the top; a startPosition outside 1 to 4 leaves the field default 0.
            startAngle = -180;
        } else if (startPosition == 2){//上边
            startAngle = -90;
        } else if (startPosition == 3){ //右边
            startAngle = 0;
        }else if (startPosition == 4){ //下边
            startAngle = 90;
        }
    }

    public void startAnimation(int current,int progressDuration) {
        // progressDuration is in milliseconds; AccelerateDecelerateInterpolator makes the ring
        // start and finish slowly, and each call builds and stores a new animator.
        animator = ValueAnimator.ofInt(0, current);
        animator.setDuration(progressDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                // ofInt yields the same int on many frames; comparing with lastValue runs
                // setCurrent and the listener once per distinct value, and the initial -1 lets the
                // first frame's 0 through.
                if(lastValue !=value){
                    lastValue = value;
                    setCurrent(value);
                    if(animProgressListener!=null){
                        animProgressListener.onProgress(value);
                    }
                }
            }
        });
        animator.start();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view.
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        //绘制底环
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        //画圆弧 ，第二个参数是开始点，
        float value = current*360/100;
        // The sweep is computed in integer math before becoming a float, so it truncates: current
        // 33 gives 11880 / 100 = 118 degrees.
        canvas.drawArc(rectF, startAngle, value, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken whatever the mode, and the smaller is used for both sides, so 300 by 500
        // becomes 300 by 300.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        width = width < height ? width : height;
        setMeasuredDimension(width, width);
    }


    public void setCurrent(int current) {
        // invalidate schedules the redraw, so this must be called on the UI thread.
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(ProgressListener animProgressListener) {
        this.animProgressListener = animProgressListener;
    }

    /**
     *进度监听
     */

    public interface ProgressListener{
        void onProgress(int progress);
    }
}
