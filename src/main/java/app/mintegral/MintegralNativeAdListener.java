/*
 * Receives Mintegral native load callbacks for an AnyThink adapter, turns each non-null Campaign
 * into a MintegralATNativeAd and reports the batch, or a no-ad status, through the adapter's load
 * listener. Both load outcomes, onAdLoaded and onAdLoadError, end by detaching this listener from
 * whichever handler is present and releasing it. The plain handler is preferred over the bidding
 * one. Click, impression and frame callbacks do nothing.
 */
package app.mintegral;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.network.mintegral.MintegralATAdapter;
import com.anythink.network.mintegral.MintegralATNativeAd;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.ArrayList;
import java.util.List;

import ad.base.NativeAdItem;

public final class MintegralNativeAdListener implements NativeListener.NativeAdListener {

    public final Context context;
    public final MBBidNativeHandler bidNativeHandler;
    /**
     * At release time the plain handler wins: the bidding handler is released only when this field
     * is null.
     */
    public final MBNativeHandler nativeHandler;
    public final String placementId;
    public final String unitId;
    /**
     * Applied unchanged to every native ad built in onAdLoaded.
     */
    public final boolean autoPlay;
    public final MintegralATAdapter adapter;

    public MintegralNativeAdListener(
            MintegralATAdapter adapter,
            MBNativeHandler handler,
            MBBidNativeHandler bidHandler,
            Context context,
            String placementId,
            String unitId,
            boolean autoPlay) {

        this.adapter = adapter;
        this.nativeHandler = handler;
        this.bidNativeHandler = bidHandler;
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onLoggingImpression(int adSourceType) {
    }

    @Override
    public void onAdLoaded(List<Campaign> campaignList, int templateType) {
        // A null or empty list skips ad creation and takes the else branch, which reports no ad
        // and still releases the handler.
        if (campaignList != null && campaignList.size() > 0) {

            boolean hasValidAd = false;
            List<MintegralATNativeAd> ads = new ArrayList<>();

            for (Campaign campaign : campaignList) {
                if (campaign != null) {
                    // Bidding mode depends only on whether the adapter's OooO00o string is
                    // non-empty, so every campaign in one callback gets the same value.
                    boolean biddingMode = !TextUtils.isEmpty(adapter.OooO00o);

                    MintegralATNativeAd nativeAd = new MintegralATNativeAd(
                            context,
                            placementId,
                            unitId,
                            campaign,
                            biddingMode
                    );

                    // The adapter's OooO0Oo value is applied as the mute setting on each ad.
                    nativeAd.setVideoMute(adapter.OooO0Oo);
                    nativeAd.setIsAutoPlay(autoPlay);

                    ads.add(nativeAd);
                    hasValidAd = true;
                }
            }

            // A list holding only nulls, such as [null, null], leaves hasValidAd false and is
            // reported exactly like an empty list.
            if (!hasValidAd) {
                if (adapter.mLoadListener != null) {
                    adapter.mLoadListener.onAdStatusChange("", "Mintegral no ad return ");
                }
            } else {
                if (adapter.mLoadListener != null) {
                    // The ads are copied into a NativeAdItem array, the type onNetworkAdsLoaded
                    // takes.
                    NativeAdItem[] result = ads.toArray(new NativeAdItem[ads.size()]);
                    adapter.mLoadListener.onNetworkAdsLoaded(result);
                }
            }

            // The listener is cleared before the handler is released; a bidding handler is
            // released with bidRelease rather than release.
            if (nativeHandler != null) {
                nativeHandler.setAdListener(null);
                nativeHandler.release();
            } else if (bidNativeHandler != null) {
                bidNativeHandler.setAdListener(null);
                bidNativeHandler.bidRelease();
            }

        } else {

            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdStatusChange("", "Mintegral no ad return ");
            }

            if (nativeHandler != null) {
                nativeHandler.setAdListener(null);
                nativeHandler.release();
            } else if (bidNativeHandler != null) {
                bidNativeHandler.setAdListener(null);
                bidNativeHandler.bidRelease();
            }
        }
    }

    @Override
    public void onAdLoadError(String errorMessage) {
        if (adapter.mLoadListener != null) {
            // The SDK's error text is passed as both the code and the description.
            adapter.mLoadListener.onAdStatusChange(errorMessage, errorMessage);
        }

        if (nativeHandler != null) {
            nativeHandler.setAdListener(null);
            nativeHandler.release();
        } else if (bidNativeHandler != null) {
            bidNativeHandler.setAdListener(null);
            bidNativeHandler.bidRelease();
        }
    }

    @Override
    public void onAdFramesLoaded(List<Frame> frames) {
    }

    @Override
    public void onAdClick(Campaign campaign) {
    }
}
