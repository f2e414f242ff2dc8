/*
 * Draws a vertical battery whose body fills from the bottom by batteryPercent. That value comes
 * from the BattaryView styleable attributes or from setBattaryPercent. onDraw first paints the
 * body and top terminal at alpha 77 in a separate layer. It then clips to the charge rectangle and
 * paints the same shapes again with fillColor set, so only the part below the charge level is
 * filled. onMeasure keeps exact sizes from the parent and otherwise uses the default measurement.
 */
package com.solroto.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class BattaryView extends View {

    public int batteryPercent;
    public int fillColor;
    public final Paint paint;
    public float cornerRadius;

    public BattaryView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The getIndex loop visits only attributes actually present, so an unset percent or color
        // keeps the field default 0.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BattaryView, 0, 0);


        for (int i = 0; i < array.length(); i++) {
            int index = array.getIndex(i);
            // attribute indexes: 0 = battery percent, 1 = fill color
            if (index == 0) {
                batteryPercent = array.getInteger(index, 0);
            } else if (index == 1) {
                fillColor = array.getColor(index, Color.BLACK);
            }
        }
        paint = new Paint();
        // The gradient is centred at the view's origin with a 300 px radius and mirrored beyond
        // it.
        paint.setShader(new RadialGradient(0f,0f,300f, Color.parseColor(StringDecoder.decode("")),Color.parseColor(StringDecoder.decode("")), Shader.TileMode.MIRROR));
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius scales with height: a 600 px tall view gets 10 px corners.
        cornerRadius = (float) getHeight() / 60;

        paint.setStyle(Paint.Style.FILL);
        // Left and right both start at the left padding; right is set below from the body width,
        // and top and bottom from the charge level.
        RectF rectF = new RectF(getPaddingLeft(), 0, getPaddingLeft(), 0);

        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int width;
        // The body is the padded width when the view is narrower than half its height, otherwise
        // half the height: 100 x 300 uses the padded width, 200 x 300 gives 150.
        if (getWidth() < getHeight() / 2) {
            width = getWidth() - getPaddingLeft() - getPaddingRight();
        } else {
            width = getHeight() / 2;
        }

        rectF.right = rectF.left + width;

        // This works out to (top padding + bottom padding) / 2 + top padding; with 10 px padding
        // on both sides it is 20.
        int startTop = (getHeight() - contentHeight) / 2 + getPaddingTop();

        int saveFlags = Canvas.ALL_SAVE_FLAG;

        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, saveFlags);

        // The terminal is one eleventh of the padded height and is inset a third of the body width
        // on each side: 330 px content and a 150 px body give a cap 30 px tall and 50 px wide.
        int startCap = contentHeight / 11;
        int bottomCap = width / 3;

        // Because the paint carries a RadialGradient shader, the color set here contributes its
        // alpha while the gradient supplies the hue.
        paint.setColor(Color.argb(77, 255, 255, 255));
        // The charge top lies (1 - percent / 100) of the content height below startTop; 60 percent
        // of 330 px puts it 132 px down. The percent is not clamped here.
        rectF.top = startTop + (1 - batteryPercent * 1f / 100) * contentHeight;
        rectF.bottom = getHeight() - startTop;

        canvas.drawRoundRect(rectF.left, getPaddingTop() + startCap, rectF.right, getHeight() - getPaddingBottom(), cornerRadius, cornerRadius, paint);
        canvas.drawRect(getPaddingLeft() + bottomCap, getPaddingTop(), rectF.right - bottomCap, getPaddingTop() + startCap, paint);

        canvas.save();

        // Clipping restricts the following fills to the charge rectangle, between rectF.top and
        // rectF.bottom.
        canvas.clipRect(rectF);

        paint.setColor(fillColor);
        //画充电量
        canvas.drawRoundRect(rectF.left, getPaddingTop() + startCap, rectF.right, rectF.bottom, cornerRadius, cornerRadius, paint);
        // The extra startCap / 10 makes the terminal fill overlap the top of the body fill.
        canvas.drawRect(rectF.left + bottomCap, rectF.top, rectF.right - bottomCap, getPaddingTop() + startCap + startCap / 10, paint);



        canvas.restore();

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs replace the size from super; AT_MOST and UNSPECIFIED keep the
        // default.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        int height = getMeasuredHeight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }



    public void setBattaryPercent(int percent) {
        this.batteryPercent = percent;
        // postInvalidate also works when called off the UI thread.
        postInvalidate();
    }
}
