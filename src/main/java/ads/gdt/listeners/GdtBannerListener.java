/*
 * Turns banner SDK callbacks into calls on the wrapped adapter's load listener and event handler.
 * Load results go to mLoadListener: ready on receive, or a status change on failure. Exposure,
 * click and close go to the AdEventHandler held in the adapter's OooO00o field. Each forward is
 * skipped when its target is null. On exposure the banner view is also recorded weakly in the init
 * manager's map, keyed by request id.
 */
package ads.gdt.listeners;

import app.ads.AdEventHandler;

import com.anythink.network.gdt.GDTATBannerAdapter;
import com.anythink.network.gdt.GDTATInitManager;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class GdtBannerListener implements UnifiedBannerADListener {
    public final GDTATBannerAdapter adapter;

    public GdtBannerListener(GDTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onADReceive() {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdReady();
        }
        // The download-confirm listener is attached only when the adapter's OooO0oO flag is set
        // and a banner view exists; onNoAD clears that view.
        if (this.adapter.OooO0oO && this.adapter.OooO0o0 != null) {
            this.adapter.OooO0o0.setDownloadConfirmListener(this.adapter.OooO0oo);
        }
    }

    @Override
    public final void onADExposure() {
        try {
            // Register the shown banner under its tracking id
            GDTATInitManager instance = GDTATInitManager.getInstance();
            String tracking = this.adapter.getTrackingInfo().requestId;
            // A weak reference lets the map entry exist without keeping the banner view from being
            // garbage collected.
            WeakReference<UnifiedBannerView> reference = new WeakReference(this.adapter.OooO0o0);
            // A null manager throws here, and that or any other registration failure is swallowed,
            // so the impression below is still reported.
            Objects.requireNonNull(instance);
            instance.OooO00o.put(tracking, reference);
        } catch (Throwable th) {
        }
        if (this.adapter.OooO00o != null) {
            ((AdEventHandler) this.adapter.OooO00o).onImpression();
        }
    }

    @Override
    public final void onADClicked() {
        if (this.adapter.OooO00o != null) {
            ((AdEventHandler) this.adapter.OooO00o).onClick();
        }
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADOpenOverlay() {
    }

    @Override
    public final void onADCloseOverlay() {
    }

    @Override
    public final void onADClosed() {
        if (this.adapter.OooO00o != null) {
            ((AdEventHandler) this.adapter.OooO00o).onClose();
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // The failed view reference is cleared before the error is passed on, with the int error
        // code turned into its decimal text.
        this.adapter.OooO0o0 = null;
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdStatusChange(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }
    }
}
