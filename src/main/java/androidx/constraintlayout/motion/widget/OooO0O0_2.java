package androidx.constraintlayout.motion.widget;

import com.solroto.adsdk.model.AdInfo;

import app.widget.ExitAdDialog;

import android.graphics.Rect;
import android.widget.ImageView;

import battery.BatteryState;

import cn.solroto.wifi.v2.ui.tool.WiFiToolFragment003;

/**
 * R8 merged lambda class (a Runnable with two captures) that holds the app's own lambdas; the kind
 * set by the constructor selects which one runs.
 */
public final class OooO0O0_2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    // Shows the exit dialog's loaded ad in its container, unless the dialog's activity is going.
    public OooO0O0_2(AdInfo adInfo, ExitAdDialog dialog) {
        this.kind = 0;
        this.first = adInfo;
        this.second = dialog;
    }

    // Fills the tools tab's battery picture up to the reported level, once it is laid out.
    public OooO0O0_2(WiFiToolFragment003 fragment, BatteryState batteryState) {
        this.kind = 1;
        this.first = fragment;
        this.second = batteryState;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WiFiToolFragment003 fragment = (WiFiToolFragment003) first;
                if (fragment.getView() == null) {
                    break;
                }
                ImageView battery = fragment.getBinding().detailBatteryInfo.bgBattery;
                int width = battery.getWidth();
                int height = battery.getHeight();
                int power = Math.max(0, Math.min(100, ((BatteryState) second).power));
                // Only the bottom power% of the picture is drawn.
                battery.setClipBounds(new Rect(0, height - height * power / 100, width, height));
                break;
            }
            default: {
                ExitAdDialog dialog = (ExitAdDialog) second;
                if (!dialog.getActivity().isFinishing()) {
                    ((AdInfo) first).showAd(dialog.getBinding().exitAdContainer);
                }
                break;
            }
        }
    }
}
