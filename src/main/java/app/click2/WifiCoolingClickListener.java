/*
 * Two shared stateless listeners route a click to a static WiFi-check or cooling handler by kind;
 * only 0 selects the WiFi handler, so any other value given to the public constructor acts like
 * COOLING_CLICK.
 */
package app.click2;

import android.view.View;

import cn.solroto.wifi.WiFiHomeFragment;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

public final class WifiCoolingClickListener implements View.OnClickListener {
    public static final WifiCoolingClickListener WIFI_CLICK = new WifiCoolingClickListener(0);
    public static final WifiCoolingClickListener COOLING_CLICK = new WifiCoolingClickListener(1);
    public final int kind;

    public WifiCoolingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WiFiHomeFragment.onWifiCheckClick(view);
                break;
            default:
                PhoneCoolingActivity.onCoolingClick(view);
                break;
        }
    }
}
