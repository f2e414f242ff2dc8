/*
 * Base drawable that owns one anti-aliased gray fill Paint; alpha and color filter calls go
 * straight to that paint, which subclasses draw with.
 */
package ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 持有一支灰色填充画笔的 Drawable 基类。
 */
public abstract class PaintDrawable extends Drawable {
  public Paint paint;

  @Override
  public int getOpacity() {
    // Reported as translucent because the paint's alpha and filter can change.
    return PixelFormat.TRANSLUCENT;
  }

  public PaintDrawable() {
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    // 0xffaaaaaa is an opaque medium gray.
    paint.setColor(0xffaaaaaa);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

}
