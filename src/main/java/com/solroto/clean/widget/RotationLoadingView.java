package com.solroto.clean.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the image of resId, turning it round while rotating is true.
 */
public class RotationLoadingView extends View {

    public boolean rotating;
    public Bitmap bitmap;
    public float degrees;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RotationLoadingView(Context context) {
        super(context);
    }

    public void setResId(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, paint);
        canvas.restore();
        if (rotating) {
            degrees = (degrees + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
