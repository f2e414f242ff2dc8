/*
 * Loading indicator. A ValueAnimator drives an angle that snaps to 30-degree steps, and draw
 * paints one cached spoke path twelve times around the center with rising alpha. start registers
 * this object for updates, each update stores the angle and invalidates, and stop detaches
 * listeners and cancels.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 由 12 根辐条组成、逐格旋转的加载指示器。
 */
public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int angle = 0;
    public Path spokePath = new Path();
    public ValueAnimator animator;

    public SpinnerDrawable(){
        // Going from 30 to 3600 over 10 s gives about one 30-degree step every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        // A null interpolator gives linear timing.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // For example, width 44 gives a stroke of 2, and widths below 22 px clamp to 1.
        float strokeWidth = Math.max(1, width / 22.0f);
        // 尺寸变化时重建单根辐条的路径
        if (cachedWidth != width || cachedHeight != height) {
            spokePath.reset();
            // The spoke is a capsule on the right-hand horizontal centerline: two circles of
            // radius s joined by a rectangle 2s tall. At width 44, the circles sit at x=42 and
            // x=34.
            spokePath.addCircle(width - strokeWidth, height / 2.0f, strokeWidth, Path.Direction.CW);
            spokePath.addRect(width - 5 * strokeWidth, height / 2.0f - strokeWidth,width - strokeWidth, height / 2.0f + strokeWidth, Path.Direction.CW);
            spokePath.addCircle(width - 5 * strokeWidth, height / 2.0f, strokeWidth, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(angle, width / 2.0f, height / 2.0f);
        for (int i = 0;i < 12;i++) {
            // Alpha starts at 85 and climbs by 17 per spoke, overriding any alpha set through
            // setAlpha.
            paint.setAlpha((i + 5) * 17);
            // The rotation comes before each draw, so the first spoke already sits at angle plus
            // 30.
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int tmp = (int)animation.getAnimatedValue();
        // 角度按 30 度取整，使旋转逐格跳动
        tmp = (tmp / 30) * 30;
        // Integer division turns 95 into 90, so the angle holds steady between steps.
        angle = tmp;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not running, and stop removes it, so
            // restarting never registers it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This clears every listener on the animator, not just this drawable's update
            // listener.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
