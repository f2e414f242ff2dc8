package ad.adx.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.bidding.AdCache;
import ad.bidding2.TrackingReport;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import app.request3.BidAdRequest;

/**
 * Queue for the rate-limited tracking events (AdConfig.limitedEvents): ReportSender enqueues them
 * here instead of the log file, and each batch goes to the DA endpoint in one request.
 */
public final class AdCacheImpl extends AdCache<TrackingReport> {
    public static AdCacheImpl instance;

    public AdCacheImpl(Context context) {
        super(context);
    }

    @Override
    public final void onBatchReady(List<TrackingReport> batch) {
        List<String> lines = new ArrayList<>();
        for (TrackingReport report : batch) {
            lines.add(report.toJson().toString());
        }
        AdConfig config = AdConfigManager.getInstance(context).loadConfig(placementId);
        new BidAdRequest(context, config != null ? config.adType : 0, lines).load(0, null);
    }
}
