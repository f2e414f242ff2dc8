package network;

import ads.config.AppContext;
import ads.config.WifiUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class WifiDataItem implements Comparable<WifiDataItem>, Parcelable {

   public static final Creator<WifiDataItem> CREATOR = new Creator<WifiDataItem>() {
      @Override
      public WifiDataItem createFromParcel(Parcel parcel) {
         return new WifiDataItem((ScanResult) parcel.readParcelable(WifiDataItem.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readInt());
      }

      @Override
      public WifiDataItem[] newArray(int i) {
         return new WifiDataItem[i];
      }
   };
   public final ScanResult scanResult;
   public int type;

   public String encryptType;

   public int levelNum;


   public WifiDataItem(ScanResult scanResult, int i, String str, int i2) {
      this.scanResult = scanResult;
      this.type = i;
      this.encryptType = str;
      this.levelNum = i2;
   }

   public WifiDataItem(ScanResult scanResult, int i) {
      this(scanResult, i, "", 0);
   }

   public WifiDataItem(ScanResult scanResult, int i, String str, int i2, int i3) {
      this((i3 & 1) != 0 ? null : scanResult, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? "" : str, (i3 & 8) != 0 ? 0 : i2);
   }

   public WifiDataItem() {
      this(null, 0, null, 0, 15);
   }

   @Override
   public int compareTo(WifiDataItem wifiDataItem) {
      // SSID of the currently connected Wi-Fi network, or "" when not connected
      Context context = AppContext.getContext();
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo;
      WifiManager wifiManager;
      WifiInfo connectionInfo;
      String ssid;
      if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
              && activeNetworkInfo.isConnected()
              && (wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)) != null
              && (connectionInfo = wifiManager.getConnectionInfo()) != null
              && !TextUtils.isEmpty(connectionInfo.getSSID())) {
         ssid = connectionInfo.getSSID();
      } else {
         ssid = "";
      }
      String connectedSsid = (ssid == null ? "" : ssid).replace("\"", "");

      // The connected network comes first, then saved networks, then by signal level
      ScanResult ownResult = this.scanResult;
      if (TextUtils.equals(ownResult == null ? null : ownResult.SSID, connectedSsid)) {
         return -1;
      }
      ScanResult otherResult = wifiDataItem.scanResult;
      if (TextUtils.equals(otherResult != null ? otherResult.SSID : null, connectedSsid)) {
         return 1;
      }
      if (ownResult == null) {
         return 1;
      }
      if (wifiDataItem.scanResult == null) {
         return -1;
      }
      WifiUtil wifiUtil = WifiUtil.INSTANCE;
      boolean isNetworkSaved = wifiUtil.isNetworkSaved(ownResult.SSID);
      boolean isNetworkSaved2 = wifiUtil.isNetworkSaved(wifiDataItem.scanResult.SSID);
      if (isNetworkSaved && !isNetworkSaved2) {
         return -1;
      }
      if (isNetworkSaved2 && !isNetworkSaved) {
         return 1;
      }
      return -Integer.compare(this.levelNum, wifiDataItem.levelNum);
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof WifiDataItem)) {
         return false;
      }
      String ssid = this.scanResult == null ? null : this.scanResult.SSID;
      WifiDataItem other = (WifiDataItem) obj;
      String otherSsid = other.scanResult != null ? other.scanResult.SSID : null;
      return TextUtils.equals(ssid, otherSsid) && this.type == other.type;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public int hashCode() {
      String str;
      ScanResult scanResult = this.scanResult;
      int i = 0;
      if (!(scanResult == null || (str = scanResult.SSID) == null)) {
         i = str.hashCode();
      }
      return (i * 31) + this.type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      return "WifiDataItem(scanResult=" + this.scanResult + ", type=" + this.type + ", encryptType=" + this.encryptType + ", levelNum=" + this.levelNum + ')';
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeParcelable(this.scanResult, i);
      parcel.writeInt(this.type);
      parcel.writeString(this.encryptType);
      parcel.writeInt(this.levelNum);
   }
}
