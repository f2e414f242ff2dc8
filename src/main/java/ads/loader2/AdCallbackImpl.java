/*
 * Bridges bidding loader callbacks to a pending AdLoadRequest. A final error fails the request and
 * completion of all units finishes it; in each case the reference is dropped so later callbacks
 * here leave it alone. Units that are AdNetworkWrapper instances get the configured fetch timeout
 * when ready, and have their impression listener cleared after a load error.
 */
package ads.loader2;

import android.content.Context;

import ad.bidding.AdError2;
import ad.bidding.BaseBidLoader;

import ads.model.AdLoader;

import splash.ad.AdNetworkWrapper;

public final class AdCallbackImpl
    extends BaseBidLoader {

    /**
     * Fetch timeout in milliseconds, copied by AdLoaderImpl.createLoader from the task's priority
     * field.
     */
    public int timeoutMillis;
    public AdLoadRequest requestTask;

    public AdCallbackImpl(Context context) {
        super(context);
    }

    @Override
    public final void onError(AdError2 adError) {
        AdLoadRequest requestTask = this.requestTask;
        if (requestTask != null) {
            requestTask.fail(adError);
        }

        this.requestTask = null;
    }

    @Override
    public final void onAllLoaded() {
        AdLoadRequest requestTask = this.requestTask;
        if (requestTask != null) {
            requestTask.finish();
        }

        this.requestTask = null;
    }

    @Override
    public final void onUnitReady(AdLoader unit) {
        if (unit instanceof AdNetworkWrapper) {
            ((AdNetworkWrapper) unit).setFetchAdTimeout(timeoutMillis);
        }
    }

    @Override
    public final void onLoadError(AdLoader unit, AdError2 error) {
        // The failure is recorded through the base loader before the listener is cleared.
        handleUnitFailure(unit.getUnitGroupInfo(), unit, error);

        if (unit instanceof AdNetworkWrapper) {
            ((AdNetworkWrapper) unit).cleanImpressionListener();
        }
    }

    @Override
    public final void onUnitsExhausted() {
        this.requestTask = null;
    }
}
