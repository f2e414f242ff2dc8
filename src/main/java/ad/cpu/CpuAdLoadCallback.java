/*
 * Feeds CPU ad load results into CpuAdManager. A successful load refreshes the manager's shared ad
 * list, then the manager is asked to apply a hot word hint for the given callback.
 */
package ad.cpu;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import ad.callback.CpuAdCallback;
import ad.callback.HotWordCallback;

public class CpuAdLoadCallback implements CpuAdCallback {
    public final CpuAdManager manager;
    public final HotWordCallback callback;

    public CpuAdLoadCallback(CpuAdManager manager, HotWordCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        // An empty or null result keeps the previously cached ads, so the hint step below can
        // still use them.
        if (ads != null && ads.size() > 0) {
            manager.loadedAds.clear();
            manager.loadedAds.addAll(ads);
        }
        manager.applyHotWordHint(callback);
    }

    @Override
    public void onAdError(String reason, int errorCode) {
    }

    @Override
    public void onDisLikeAdClick(int reason, String msg) {
    }
}
