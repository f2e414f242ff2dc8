/*
 * Image helpers: one fits a width and height to an aspect ratio, the other clips what is already
 * drawn on a canvas to a rounded rectangle.
 */
package ads.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BitmapUtils2 {

    /**
     * Shrinks one side so the box keeps aspectRatio and stays inside the original. For 1080x1920
     * and ratio 16/9, which is wider than 0.5625, height becomes ceil(607.5) = 608. For ratio 0.5,
     * width becomes ceil(1920 * 0.5) = 960.
     */
    public static int[] computeScaledSize(int width, int height, float aspectRatio) {
        float screenRatio = (float) width / (float) height;
        if (aspectRatio > screenRatio) {
            height = (int) Math.ceil(width / aspectRatio);
        } else {
            width = (int) Math.ceil(height * aspectRatio);
        }
        return new int[]{width, height};
    }

    // Draw rounded corners by masking the canvas with a rounded rectangle
    public static void drawRoundedMask(Canvas canvas, int width, int height, int cornerRadius) {
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            Bitmap outputX = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas mergeBitmap = new Canvas(outputX);
            Path pathX = new Path();
            pathX.moveTo(cornerRadius, 0);
            pathX.lineTo(width - cornerRadius, 0);
            pathX.quadTo(width, 0, width, cornerRadius);
            pathX.lineTo(width, height - cornerRadius);
            pathX.quadTo(width, height, width - cornerRadius, height);
            pathX.lineTo(cornerRadius, height);
            pathX.quadTo(0, height, 0, height - cornerRadius);
            pathX.lineTo(0, cornerRadius);
            pathX.quadTo(0, 0, cornerRadius, 0);
            pathX.close();
            mergeBitmap.drawPath(pathX, paint);
            // DST_IN keeps canvas pixels only where the mask is opaque, so the content must
            // already be drawn. The mode is set after drawing the path, because on the empty mask
            // bitmap it would leave nothing.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(outputX, 0.0f, 0.0f, paint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
