/*
 * Turns a native SDK load result into wrapped ad items and hands them to the adapter's load
 * listener. Each SDK data object becomes a patch ad when the adapter's OooO0o type is 4, and a
 * regular native ad otherwise. Both kinds are built from the stored context and three adapter
 * settings. The finished array goes to onNetworkAdsLoaded, while errors and empty results go to
 * onAdStatusChange.
 */
package ads.gdt.listeners;

import android.content.Context;

import com.anythink.network.gdt.GDTATAdapter;
import com.anythink.network.gdt.GDTATNativeAd;
import com.anythink.network.gdt.GDTATNativePatchAd;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.base.NativeAdItem;

public final class GdtNativeAdListener implements NativeADUnifiedListener {
    public final GDTATAdapter adapter;
    public final Context       context;

    public GdtNativeAdListener(GDTATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onNoAD(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            // Concatenating with an empty string turns the int error code into its decimal text.
            this.adapter.mLoadListener.onAdStatusChange(adError.getErrorCode() + "", adError.getErrorMsg());
        }
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        ArrayList<NativeAdItem> arrayList = new ArrayList<>();
        // A null or empty list counts as a failure reported with an empty code string; the method
        // returns here whether or not a listener exists, so no items are delivered.
        if (list == null || list.size() <= 0) {
            if (this.adapter.mLoadListener != null) {
                this.adapter.mLoadListener.onAdStatusChange("", "Ad list is empty");
                return;
            }
            return;
        }
        for (NativeUnifiedADData data : list) {
            // Type 4 is served as a patch ad
            if (this.adapter.OooO0o == 4) {
                arrayList.add(new GDTATNativePatchAd(this.context, data, this.adapter.OooO0oO, this.adapter.OooO0oo, this.adapter.OooO));
            } else {
                arrayList.add(new GDTATNativeAd(this.context, data, this.adapter.OooO0oO, this.adapter.OooO0oo, this.adapter.OooO));
            }
        }
        // The array is sized to the list and filled by toArray, so two loaded ads reach
        // onNetworkAdsLoaded as a length-2 array in the SDK's order.
        NativeAdItem[] nativeAdItemArr = new NativeAdItem[arrayList.size()];
        NativeAdItem[] items = arrayList.toArray(nativeAdItemArr);
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onNetworkAdsLoaded(items);
        }
    }
}
