/*
 * Returns the current Wi-Fi link speed as text, guarded by a permission check and a chain of null
 * checks. The chain needs a ConnectivityManager, an active connected network, a WifiManager, and
 * connection info with a non-empty SSID. Only when every step passes is the speed turned into a
 * string. Otherwise it stays null. In both cases the value is passed through
 * ads.config.AdUtils.orDefault before it is returned.
 */
package app.device;

import app.ads.util.AdUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import app.util.StringDecoder;

public class WifiSpeedProvider {

    public final Context context;

    static {
        StringDecoder.decode("");
    }

    public WifiSpeedProvider(Context context) {
        this.context = context;
    }

    @RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE","android.permission.ACCESS_NETWORK_STATE"})
    public final String getWifiSpeed() {
        String netWorkSpeed = null;
        if(AdUtils.hasPermission(context, StringDecoder.decode(""))){
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
            if(connectivityManager != null){
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if(activeNetworkInfo != null && activeNetworkInfo.isConnected()){
                    // WifiManager is fetched from the application context, as Android requires, so
                    // the caller's context is not held by the service.
                    WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                    if(wifiManager != null){
                        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                        if(connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())){
                            // getLinkSpeed returns an int in Mbps. Concatenating it with a decoded
                            // string turns it into a String.
                            netWorkSpeed = connectionInfo.getLinkSpeed() + StringDecoder.decode("");
                        }
                    }
                }
            }
        }
        return ads.config.AdUtils.orDefault(netWorkSpeed);
    }
}
