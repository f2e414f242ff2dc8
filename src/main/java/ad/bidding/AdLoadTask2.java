package ad.bidding;

import android.content.Context;

import java.util.Map;

import ad.bidding2.AdOffer;
import ads.config.AdUtils;
import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.ReportTask;
import ads.loader.SessionManager;
import ads.loader.UploadDataController;
import ads.model.AdLoader;
import ads.task.TaskExecutor;
import ads.util.PrefsUtils;

/**
 * Runs one network load for a request: resolve a context, pass user data consent, register the
 * loader in the request cache, then start internalLoad. Every failure path ends in onLoadError.
 */
public final class AdLoadTask2 implements Runnable {

    public final BaseBidLoader request;
    public final AdLoader loader;
    public final AdOffer setting;
    public final Map extras;

    public AdLoadTask2(BaseBidLoader request, AdLoader loader, AdOffer setting, Map extras) {
        this.request = request;
        this.loader = loader;
        this.setting = setting;
        this.extras = extras;
    }

    public final void run() {
        request.onLoadStart(this.loader);
        Context ctx = request.contextRef.get();
        // Uses appContext when contextRef yields null. If both are null, the load fails with error
        // 2006 before any network call.
        if (ctx == null) ctx = request.appContext;
        if (ctx == null) {
            this.request.onLoadError(this.loader, AdUtils.createAdError("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }

        int loadWayType = AdConfig.DEFAULT_LOAD_WAY;
        AdConfig adConfig = ComponentResolver.resolve(AdConfigManager.getInstance(SessionManager.getInstance().context));
        boolean idGtEnabled = adConfig != null && adConfig.idGt == 1;
        UploadDataController controller = UploadDataController.getInstance(SessionManager.getInstance().context);
        // In strict mode only uploadLevel 2 skips consent. Otherwise uploadLevel 2 also needs
        // switchIdGt 0 or idGt 1.
        boolean skipConsent = adConfig != null && (adConfig.strictConsent
                ? controller.uploadLevel == 2
                : controller.uploadLevel == 2 && (adConfig.switchIdGt == 0 || idGtEnabled));
        // Pass the user data consent to the network unless it is skipped by the upload level
        if (!skipConsent) {
            UploadDataController consentController = UploadDataController.getInstance(SessionManager.getInstance().context);
            try {
                // ReportTask is queued only when this network firm has no consent recorded
                // and the loader accepted it. EU_INFO defaults to -100, so only a stored 1 counts
                // as true.
                if (!consentController.isReported(this.setting.networkType)
                        && this.loader.setUserDataConsent(ctx, consentController.canUploadData(),
                        PrefsUtils.getIntPref(UploadDataController.getInstance(request.appContext).appContext,
                                "anythink_sdk", "EU_INFO", -100) == 1)) {
                    int networkFirmId = this.setting.networkType;
                    TaskExecutor.getInstance().postDelayed(new ReportTask(consentController, networkFirmId), 0L);
                }
            } catch (Throwable e) {
                // Consent failures are swallowed so they never stop the load below.
                e.printStackTrace();
            }
        }

        try {
            Map<String, Object> packedEvent = ExtraParamsManager.getInstance().getItemMap(request.requestId);
            // With requestType 4 the loader is not put in the cache under the unit key.
            if (request.requestConfig.requestType != 4) {
                this.request.loadingAds.put(this.setting.unitKey, this.loader);
            }
            AdLoader adLoader = this.loader;
            Map extras = this.extras;
            BaseBidLoader.LoadListener callback = request.new LoadListener(adLoader, (byte) 0);
            adLoader.internalLoad(ctx, extras, packedEvent, callback);
        } catch (Throwable t) {
            this.request.onLoadError(this.loader, AdUtils.createAdError("2006", "", t.getMessage()));
        }
    }
}
