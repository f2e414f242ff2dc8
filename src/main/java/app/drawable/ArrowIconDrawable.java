/*
 * Draws a filled arrow pointing downward with the inherited paint. It has a vertical shaft of
 * thickness width*30/225 and two slanted arms meeting at the bottom centre.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import ui.spinner.PaintDrawable;

public class ArrowIconDrawable extends PaintDrawable {
    /**
     * Starts at zero, so the first draw with non-zero bounds builds the path. Bounds of 0x0 leave
     * it empty.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int currentWidth = bounds.width();
        int currentHeight = bounds.height();
        // The path is rebuilt only when the bounds size changes; otherwise the cached path is
        // redrawn.
        if (lastWidth != currentWidth || lastHeight != currentHeight) {
            // Uses integer division. For example, a width of 225 gives 30, and any width below 8
            // gives 0.
            int i = (currentWidth * 30) / 225;
            path.reset();
            float f = i;
            // f2 is the shaft thickness times √2/2, and sqrt is the thickness times √2. With a
            // thickness of 30, these are about 21.2 and 42.4.
            float f2 = f * ((float) Math.sqrt(2.0d) / 2.0f);
            float sqrt = f / ((float) Math.sqrt(2.0d) / 2.0f);
            float f3 = currentWidth;
            float f4 = f3 / 2.0f;
            float f5 = currentHeight;
            // Traces clockwise from the bottom tip to the left arm and up the shaft's left edge.
            // It then goes across the top and down the right edge to the right arm. For a 225x225
            // box, the shaft spans x 97.5 to 127.5 and ends at y≈167.6.
            path.moveTo(f4, f5);
            path.lineTo(0.0f, f5 / 2.0f);
            path.lineTo(f2, (f5 / 2.0f) - f2);
            path.lineTo((f4 - (f / 2.0f)) - 0.0f, ((f5 - sqrt) - (f / 2.0f)) + 0.0f);
            path.lineTo((f4 - (f / 2.0f)) - 0.0f, (-0.0f) + 0.0f);
            path.lineTo((f / 2.0f) + f4 + 0.0f, 0.0f);
            path.lineTo((f4 + (f / 2.0f)) - 0.0f, ((f5 - sqrt) - (f / 2.0f)) + 0.0f);
            path.lineTo(f3 - f2, (f5 / 2.0f) - f2);
            path.lineTo(f3, f5 / 2.0f);
            path.close();
            lastWidth = currentWidth;
            lastHeight = currentHeight;
        }
        canvas.drawPath(path, paint);
    }
}
