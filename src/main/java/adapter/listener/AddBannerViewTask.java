/*
 * Runnable that attaches the adapter's banner view, OooO0Oo, to the container in OooO0O0 at full
 * width and content height, centred by gravity; when OooO0O0 is null it does nothing.
 */
package adapter.listener;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.baidu.BaiduATBannerAdapter;

public final class AddBannerViewTask implements Runnable {
    public final BaiduATBannerAdapter adapter;

    public AddBannerViewTask(BaiduATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.OooO0O0 != null) {
            FrameLayout.LayoutParams parentParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parentParams.gravity = Gravity.CENTER;
            adapter.OooO0O0.addView(adapter.OooO0Oo, parentParams);
        }
    }
}
