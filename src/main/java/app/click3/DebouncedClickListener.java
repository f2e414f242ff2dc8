/*
 * Drops clicks that come within 500 ms of the last accepted one. It then casts itself to
 * ClickAction, so only ClickAction subclasses work, and runs the stored action on the stored view.
 */
package app.click3;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 避免短时间内重复点击导致多次触发。
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    // 两次点击按钮之间的间隔，目前为500ms
    private static final int MIN_CLICK_DELAY_TIME = 500;
    public static long lastClickTime;

    @Override
    public void onClick(@NonNull View v) {
        // The test is strict. A click 500 ms after the last accepted one is dropped, and one at
        // 501 ms runs. Because lastClickTime is static, the window is shared by every instance.
        if(System.currentTimeMillis() - lastClickTime > MIN_CLICK_DELAY_TIME){
            lastClickTime = System.currentTimeMillis();

            ClickAction clickAction = (ClickAction) this;
            clickAction.action.invoke(clickAction.view);
        }
    }
}
