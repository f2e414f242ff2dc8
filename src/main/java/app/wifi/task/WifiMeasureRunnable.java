/*
 * Runnable that performs one of two fragment actions chosen by mode. Mode 0 delegates to the
 * fragment's static delayed add-scan-item action. Any other mode builds a level-0 WIFI_SECURITY
 * scan item and adds it to the fragment with the flag true.
 */
package app.wifi.task;

import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.data.ScanItem;
import app.data.ScanItemType;

public final class WifiMeasureRunnable implements Runnable {
    public final WiFiSecurityMeasureFragment fragment;
    public final int mode;

    public WifiMeasureRunnable(WiFiSecurityMeasureFragment f, int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: WiFiSecurityMeasureFragment.addScanItemDelayAction(fragment); break;
            default:
                WiFiSecurityMeasureFragment self = fragment;
                // Throws a Kotlin null-parameter exception here if the runnable was built with a
                // null fragment.
                Intrinsics.checkNotNullParameter(self, StringDecoder.decode(""));
                ScanItem wifiItem = new ScanItem(0, StringDecoder.decode(""), ScanItemType.WIFI_SECURITY);
                self.addScanItem(wifiItem, true);
        }
    }
}
