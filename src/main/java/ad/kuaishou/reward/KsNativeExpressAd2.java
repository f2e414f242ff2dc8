/*
 * Adapts KsAdSDK feed ads to the BaseNativeExpressAd mediation contract. The position ID is kept
 * as a numeric scene ID, and loadAD requests that many config feed ads. Results go to whatever
 * ADListener setAdListener stored at the moment each callback runs. On success every loaded ad
 * gets an interaction listener that forwards clicks, shows and dislikes, the first ad is kept for
 * getECPM, and all feed views are handed on in one event. Each failure path sends event type 1. If
 * no listener is set when a callback arrives, that event is dropped.
 */
package ad.kuaishou.reward;

import android.content.Context;
import android.view.View;

import app.clean.handler.AdEventUtils;
import app.sdk.SdkInitializer;
import app.util.StringDecoder;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class KsNativeExpressAd2 extends BaseNativeExpressAd {

    public final Context context;
    public final String sceneId;

    public ADListener adListener;

    public KsFeedAd feedAd;

    /**
     * The SDK is initialized with the app ID from resources, not the appID argument, which only
     * reaches the superclass.
     */
    public KsNativeExpressAd2(Context context, ADSize adSize, String appID, String posID, String cardViewStyle) {
        super(context, adSize, appID, posID, cardViewStyle);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.context = context;
        // posID is kept as text and parsed only in loadAD, so a non-numeric ID fails there rather
        // than at construction.
        this.sceneId = posID;
        SdkInitializer.init(context.getString(R.string.ks_ad_app_id));
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getECPM() {
        // -1 means no ad has loaded yet; after a load it reflects the first ad of the latest
        // batch.
        return feedAd == null ? -1 : feedAd.getECPM();
    }

    @Override
    public void loadAD(int i) {

        long scene;
        try {
            scene = Long.parseLong(sceneId);
        } catch (Exception e) {
            e.printStackTrace();
            // A non-numeric scene ID sends type 1 with code -1 and the exception message, and no
            // request is made.
            if (adListener != null) {
                adListener.onADEvent(new ADEvent(1, new Object[]{-1, e.getMessage()}));
            }
            return;
        }

        KsScene ksScene = new KsScene.Builder(scene).build();
        // The requested count becomes the ad number; the callback below copes with any list size
        // it gets back, including none.
        ksScene.setAdNum(i);
        KsAdSDK.getLoadManager().loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (adListener != null) {
                    adListener.onADEvent(new ADEvent(1, new Object[]{code, msg}));
                }
            }
            @Override
            public void onFeedAdLoad(List<KsFeedAd> feedAds) {
                if (feedAds == null || feedAds.isEmpty()) {
                    if (adListener != null) {
                        // A null or empty result sends type 1 with only -1 and no message, unlike
                        // the other error paths, which carry a code and message pair.
                        adListener.onADEvent(new ADEvent(1, new Integer[]{ -1 }));
                        return;
                    }
                    return;
                }

                // 注册监听
                KsNativeExpressAd2 self = KsNativeExpressAd2.this;
                // Every ad in the batch gets a listener, not just the first, so events from any of
                // the handed-out views reach the same adListener through self.
                for (KsFeedAd feedAd : feedAds) {
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // 对接广告回调
                            if (self.adListener != null) {
                                // Click maps to 6, show to 5 and dislike to 7; the download-tip
                                // callbacks send nothing.
                                AdEventUtils.showEvent(6, self.adListener);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            // 对接广告回调
                            if (self.adListener != null) {
                                AdEventUtils.showEvent(5, self.adListener);
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            if (self.adListener != null) {
                                AdEventUtils.showEvent(7, self.adListener);
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                }
                // Stored even when no listener is set, so getECPM still reflects the newest batch.
                feedAd = feedAds.get(0);
                if (self.adListener != null) {
                    // Views are built in list order, so view k belongs to ad k; for example, three
                    // ads give a three-element list.
                    ArrayList<View> feedViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feedAds, 10));
                    for (KsFeedAd ad : feedAds) {
                        feedViews.add(ad.getFeedView(self.getContext()));
                    }
                    // Type 2 carries the view list as the single element of its argument array.
                    self.adListener.onADEvent(new ADEvent(2, new List[]{feedViews}));
                }
            }
        });

    }

    @Override
    public void loadAD(int i, LoadAdParams loadAdParams) {
        // The load parameters are ignored and the plain count-based load runs.
        loadAD(i);
    }

    @Override
    public void setECPMLevel(String s) {

    }

    @Override
    public void setMaxVideoDuration(int i) {

    }

    @Override
    public void setMinVideoDuration(int i) {

    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
        // Only a null check; a null option throws, and otherwise the options are not used.
        Intrinsics.checkNotNull(videoOption, StringDecoder.decode(""));
    }

    @Override
    public void setVideoPlayPolicy(int i) {

    }
}
