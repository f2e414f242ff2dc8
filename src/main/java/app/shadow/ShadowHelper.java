/*
 * Holds paints and shared gradient arrays for drawing shadows. setShadowColor derives three ARGB
 * colors from one base color at falling alpha and gives the first to shadowPaint; the constructor
 * applies black.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowHelper {

  /**
   * Static, so every instance shares these arrays; both color arrays start as all zeros.
   */
  public static final int[] sideColors = new int[3];
  public static final float[] sidePositions = new float[]{0f, 0.5f, 1f};

  public static final int[] cornerColors = new int[4];
  public static final float[] cornerPositions = new float[]{0f, 0f, 0.5f, 1f};

  /**
   * Each holds a whole ARGB color: the base color with its alpha replaced.
   */
  public int startAlpha;
  public int midAlpha;
  public int endAlpha;
  public final Path path = new Path();

  public Paint edgePaint = new Paint();

  @NonNull
  public final Paint shadowPaint = new Paint();

  @NonNull
  public final Paint cornerPaint;

  @NonNull
  public final Paint mirrorPaint;

  public ShadowHelper() {
    setShadowColor(Color.BLACK);

    edgePaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);

    // The copy takes cornerPaint's flags and fill style as set at this point; later changes to
    // either paint are not shared.
    mirrorPaint = new Paint(cornerPaint);
  }

  public void setShadowColor(int shadowColor) {
    // Alphas are 0x44, 0x14 and 0 out of 255, so black gives 0x44000000, 0x14000000 and
    // 0x00000000.
    startAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x44);
    midAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x14);
    endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
    shadowPaint.setColor(startAlpha);
  }
}
