/*
 * Fills the detail screen in one of two modes chosen in onCreate. For a scanned network passed in
 * the "wifi_data" extra, it shows the SSID, security, signal and BSSID and offers a connect
 * button. Otherwise it shows the connected network's SSID, IPv4 address, link speed and BSSID, and
 * hides that button. The static handlers take the activity explicitly; connecting goes through the
 * activity-scoped WifiViewModel, and the inspection button acts only on a scanned network.
 */
package cn.solroto.wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

import app.click2.ClickRouter;
import app.click2.ViewClickRouter;
import app.ui.click.ClickDispatcher;
import cn.solroto.wifi.R;
import cn.solroto.wifi.presenter.WifiViewModel;
import cn.solroto.wifi.v2.ui.inspection.WifiInspectionActivity;
import network.WifiDataItem;
import wifiutil.WifiInfoUtils;

/**
 * Details of one Wi-Fi network: the network passed as "wifi_data", or without it the connected
 * one (address, link speed). A network not yet joined can be connected from here.
 */
public final class WifiDetailActivity extends AppCompatActivity {
    private WifiDataItem wifiItem;
    private WifiViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_activity_detail);
        // Scoped to this activity, so the view model survives configuration changes of this
        // screen.
        viewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        wifiItem = getIntent().getParcelableExtra("wifi_data");
        TextView name = findViewById(R.id.tv_wifi_name);
        TextView info = findViewById(R.id.tv_wifi_info);
        TextView connect = findViewById(R.id.tv_connect);
        findViewById(R.id.img_back).setOnClickListener(new ViewClickRouter(this));
        findViewById(R.id.tv_inspect).setOnClickListener(new ClickDispatcher(this));
        if (wifiItem != null && wifiItem.scanResult != null) {
            ScanResult result = wifiItem.scanResult;
            name.setText(result.SSID);
            // Three lines: the security text first, then the signal level such as "-61 dBm", then
            // the BSSID.
            info.setText(String.format(Locale.getDefault(), "%s\n%d dBm\n%s", WifiInfoUtils.getSecurity(result), result.level, result.BSSID));
            connect.setVisibility(View.VISIBLE);
            connect.setOnClickListener(new ClickRouter(this, wifiItem));
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            name.setText(WifiInfoUtils.getConnectedSsid(this));
            if (wifiInfo != null) {
                int ip = wifiInfo.getIpAddress();
                // getIpAddress packs the address with the first octet in the lowest byte, so the
                // masks read the bytes from low to high; 0x0101A8C0 prints as 192.168.1.1.
                info.setText(String.format(Locale.getDefault(), "%d.%d.%d.%d\n%d Mbps\n%s", ip & 0xff, (ip >> 8) & 0xff,
                        (ip >> 16) & 0xff, (ip >> 24) & 0xff, wifiInfo.getLinkSpeed(), wifiInfo.getBSSID()));
            }
            // The connected network has nothing left to join, so the button is hidden.
            connect.setVisibility(View.GONE);
        }
    }

    /** The back icon. */
    public static void onActionClick(WifiDetailActivity activity, View view) {
        activity.finish();
    }

    /** Connects to the network shown. */
    public static void onWifiItemClick(WifiDetailActivity activity, WifiDataItem item, View view) {
        activity.viewModel.connect(activity, item);
    }

    /** Opens the safety inspection of the network shown (a scanned network only). */
    public static void onDetailClick(WifiDetailActivity activity, View view) {
        // In the connected-network mode there is no scan result, so the tap does nothing.
        if (activity.wifiItem != null && activity.wifiItem.scanResult != null) {
            Intent intent = new Intent(activity, WifiInspectionActivity.class);
            intent.putExtra("scanResult", activity.wifiItem.scanResult);
            activity.startActivity(intent);
        }
    }
}
