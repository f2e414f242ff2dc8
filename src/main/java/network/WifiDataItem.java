/*
 * Wraps a Wi-Fi ScanResult with a type, encryption label and signal level, and makes it parcelable
 * and sortable for a network list. compareTo reads the current connection through
 * ConnectivityManager and WifiManager on every call and asks WifiUtil whether each SSID is saved,
 * so AppContext must already hold a context. equals and hashCode both use only the SSID and type,
 * so two items for the same network and type match even if their level or encryption differ.
 */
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

   /**
    * Reads the four fields back in the same order writeToParcel writes them; changing one side
    * without the other corrupts the item.
    */
   public static final Creator<WifiDataItem> CREATOR = new Creator<WifiDataItem>() {
      @Override
      public WifiDataItem createFromParcel(Parcel parcel) {
         return new WifiDataItem((ScanResult) parcel.readParcelable(WifiDataItem.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readInt());
      }

      @Override
      public WifiDataItem[] newArray(int size) {
         return new WifiDataItem[size];
      }
   };
   public final ScanResult scanResult;
   public int type;

   public String encryptType;

   public int levelNum;


   public WifiDataItem(ScanResult scanResult, int type, String encryptType, int levelNum) {
      this.scanResult = scanResult;
      this.type = type;
      this.encryptType = encryptType;
      this.levelNum = levelNum;
   }

   public WifiDataItem(ScanResult scanResult, int type) {
      this(scanResult, type, "", 0);
   }

   /**
    * Each set bit in defaultMask swaps one argument for its default: 1 sets scanResult to null, 2
    * sets type to 0, 4 sets encryptType to "", 8 sets levelNum to 0; for example, mask 6 keeps
    * scanResult and levelNum but zeroes type and blanks encryptType.
    */
   public WifiDataItem(ScanResult scanResult, int type, String encryptType, int levelNum, int defaultMask) {
      this((defaultMask & 1) != 0 ? null : scanResult, (defaultMask & 2) != 0 ? 0 : type, (defaultMask & 4) != 0 ? "" : encryptType, (defaultMask & 8) != 0 ? 0 : levelNum);
   }

   public WifiDataItem() {
      // Mask 15 sets all four bits, so this gives null, 0, "" and 0; encryptType ends up empty
      // rather than null.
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
      // getSSID returns the name wrapped in double quotes when it is UTF-8 encodable, so the
      // quotes are stripped before matching it against ScanResult.SSID.
      String connectedSsid = (ssid == null ? "" : ssid).replace("\"", "");

      // The connected network comes first, then saved networks, then by signal level
      ScanResult ownResult = this.scanResult;
      // An item without a ScanResult compares a null SSID, which TextUtils.equals never matches to
      // the connected string, even when that string is empty.
      if (TextUtils.equals(ownResult == null ? null : ownResult.SSID, connectedSsid)) {
         return -1;
      }
      ScanResult otherResult = wifiDataItem.scanResult;
      if (TextUtils.equals(otherResult != null ? otherResult.SSID : null, connectedSsid)) {
         return 1;
      }
      // Items with no ScanResult sort after items that have one.
      if (ownResult == null) {
         return 1;
      }
      if (wifiDataItem.scanResult == null) {
         return -1;
      }
      WifiUtil wifiUtil = WifiUtil.INSTANCE;
      boolean ownSaved = wifiUtil.isNetworkSaved(ownResult.SSID);
      boolean otherSaved = wifiUtil.isNetworkSaved(wifiDataItem.scanResult.SSID);
      if (ownSaved && !otherSaved) {
         return -1;
      }
      if (otherSaved && !ownSaved) {
         return 1;
      }
      // Negated so stronger levels come first: this at 4 against other at 2 gives compare 1, which
      // is returned as -1.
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
      String ssid;
      ScanResult scanResult = this.scanResult;
      int ssidHash = 0;
      if (!(scanResult == null || (ssid = scanResult.SSID) == null)) {
         ssidHash = ssid.hashCode();
      }
      // Built from the same SSID and type that equals compares, so equal items get equal hashes; a
      // null SSID counts as 0.
      return (ssidHash * 31) + this.type;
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
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.scanResult, flags);
      parcel.writeInt(this.type);
      parcel.writeString(this.encryptType);
      parcel.writeInt(this.levelNum);
   }
}
