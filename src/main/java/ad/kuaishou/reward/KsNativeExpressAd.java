/*
 * Adapts the Ks SDK's feed ads to the BaseNativeExpressAd mediation interface. loadAD parses posId
 * and asks KsAdSDK's load manager for count feed ads. It keeps the first result in feedAd,
 * attaches a KsFeedInteractionListener to it and sends ADEvent 2 carrying that ad's view to
 * adListener. Every failure sends ADEvent 1 instead. Later show, click and dislike events reach
 * the same adListener through KsFeedInteractionListener, which reads it from this object.
 */
package ad.kuaishou.reward;

import android.content.Context;
import android.view.View;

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

import java.util.List;

import app.config2.LogUtils;
import app.sdk.SdkInitializer;
import app.util.StringDecoder;

public final class KsNativeExpressAd extends BaseNativeExpressAd {
    public final Context context;
    public final String posId;
    /**
     * Last loaded feed ad. It is not reset when a new load starts, so a failed reload keeps the
     * previous ad and its eCPM.
     */
    public KsFeedAd feedAd;
    public ADListener adListener;

    public KsNativeExpressAd(Context context, ADSize adSize, String appId, String posId, String extras) {
        super(context, adSize, appId, posId, extras);
        this.context = context;
        this.posId = posId;
        // The SDK is initialised with an app id read from a string resource, not with the appId
        // constructor argument.
        SdkInitializer.init(context.getString(2131755014));
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getECPM() {
        KsFeedAd ad = this.feedAd;
        // Returns -1 until a feed ad has loaded.
        return ad == null ? -1 : ad.getECPM();
    }

    @Override
    public void loadAD(int count) {
        long adPositionId;
        try {
            // A posId that is not a long sends event 1 with [-1, message], the same two-element
            // shape that onError sends as [code, message].
            adPositionId = Long.parseLong(this.posId);
        } catch (Exception e) {

            e.printStackTrace();
            ADListener listener = this.adListener;
            if (listener != null) {
                listener.onADEvent(new ADEvent(1, new Object[]{-1, e.getMessage()}));
            }

            return;
        }

        KsScene mKsColoH5AdScene = (new KsScene.Builder(adPositionId)).build();
        // The request asks for count ads, but only the first one returned is kept and shown.
        mKsColoH5AdScene.setAdNum(count);
        KsAdSDK.getLoadManager().loadConfigFeedAd(mKsColoH5AdScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String mes) {
                LogUtils.logDebug(StringDecoder.decode("") + code + StringDecoder.decode("") + mes);
                ADListener listener = adListener;
                if (listener != null) {
                    listener.onADEvent(new ADEvent(1, new Object[]{code, mes}));
                }

            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    feedAd = list.get(0);
                    KsFeedAd ad = feedAd;
                    if (ad != null) {
                        // The interaction listener is bound to this adapter rather than to a
                        // copied listener, so adListener changes made later still take effect.
                        ad.setAdInteractionListener(new KsFeedInteractionListener(KsNativeExpressAd.this));
                    }

                    ADListener listener = adListener;
                    if (listener != null) {
                        KsFeedAd firstAd = list.get(0);
                        // Event 2 carries a one-element View array built with the stored context.
                        // Any further ads in the list are ignored.
                        listener.onADEvent(new ADEvent(2, new View[]{firstAd.getFeedView(getContext())}));
                    }
                } else {
                    ADListener listener = adListener;
                    if (listener != null) {
                        // An empty or null result sends event 1 with only [-1] and no message,
                        // unlike the other failure payloads.
                        listener.onADEvent(new ADEvent(1, new Integer[]{-1}));
                    }
                }

            }
        });

    }

    @Override
    public void setAdListener(ADListener listener) {
        // Read when load callbacks fire, and later by KsFeedInteractionListener for interaction
        // events.
        this.adListener = listener;
    }

    @Override
    public void setECPMLevel(String levelExp) {
    }

    @Override
    public void setMaxVideoDuration(int duration) {
    }

    @Override
    public void setMinVideoDuration(int duration) {
    }

    @Override
    public void setVideoOption(VideoOption option) {
    }

    @Override
    public void setVideoPlayPolicy(int policy) {
    }

    @Override
    public void loadAD(int adCount, LoadAdParams loadAdParams) {
        // LoadAdParams is ignored, and the load behaves exactly like loadAD(adCount).
        this.loadAD(adCount);
    }
}
