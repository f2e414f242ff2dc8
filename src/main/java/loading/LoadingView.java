package loading;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-size loading layer of a stateful screen: a progress indicator placed according to its CenterMode.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private CenterMode centerMode;
    private final Rect visibleRect = new Rect();

    /**
     * defaults: bit 2 means attrs is not given, bit 4 means defStyleAttr is not given.
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setInCenter(CenterMode mode) {
        this.centerMode = mode;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (centerMode == CenterMode.CENTER_IN_SCROLL && getLocalVisibleRect(visibleRect)) {
            // Centre the indicator in the visible part instead of the whole (possibly taller) view.
            progressBar.setTranslationY(visibleRect.centerY() - (bottom - top) / 2f);
        }
    }
}
