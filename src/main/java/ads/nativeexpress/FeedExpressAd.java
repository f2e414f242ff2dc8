/*
 * Loads Baidu feed ads through a BaiduNativeManager and hands them to the mediation layer as
 * ready-made FeedNativeView objects. loadAD builds request parameters from the global AdSettings
 * options. The load callback wraps each response in a view, attaches a dislike handler, and posts
 * a TaskRunnable that later registers the view for interaction. The resulting list goes out as a
 * type 2 ADEvent, while failures and no-fill go out as type 1. Event delivery depends on
 * adListener, which FeedAdInteractionListener also reads.
 */
package ads.nativeexpress;

import app.clean.handler.CleanTaskHandler;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adsdk.AdInitializer;

import ad.settings.AdSettings;

import kotlin.collections.CollectionsKt;

public final class FeedExpressAd extends BaseNativeExpressAd {
    public final Context context;
    public final BaiduNativeManager nativeManager;
    /**
     * This field is shared with FeedAdInteractionListener, which reads it when an exposure or
     * click happens; while it is null, every event is dropped without notice.
     */
    public ADListener adListener;

    public FeedExpressAd(Context context, ADSize size, String appId, String placementId, String extra) {
        super(context, size, appId, placementId, extra);
        this.context = context;

        AdInitializer.init(context, context.getString(2131755008));
        this.nativeManager = new BaiduNativeManager(context, placementId);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void loadAD(int n) {
        // The download confirm policy is 2 only when AdSettings.defaultOptions exists and allows
        // downloads; a null options object or allowDownload false both give 3. The n argument is
        // not used.
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(AdSettings.defaultOptions != null && AdSettings.defaultOptions.allowDownload ? 2 : 3).build();
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int n, String message) {
                ADListener listener = FeedExpressAd.this.adListener;
                if (listener != null) {
                    listener.onADEvent(new ADEvent(1, n, message));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                // An empty list is treated as a failure with code -1 and no message, and no views
                // are built.
                if (responses.isEmpty()) {
                    ADListener listener = FeedExpressAd.this.adListener;
                    if (listener != null) {
                        listener.onADEvent(new ADEvent(1, -1));
                    }
                    return;
                }

                // collectionSizeOrDefault returns the size of a collection, so the list is
                // presized to one slot per response; the 10 would apply only to a non-collection
                // iterable.
                ArrayList<Object> views = new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10));
                Iterator iterator = responses.iterator();
                while (iterator.hasNext()) {
                    FeedNativeView feedNativeView = new FeedNativeView(FeedExpressAd.this.getContext());
                    // Each response is cast to XAdNativeResponse, so the SDK must deliver that
                    // subtype; any other type throws ClassCastException here and aborts the whole
                    // batch.
                    XAdNativeResponse xAdNativeResponse = (XAdNativeResponse)((NativeResponse)iterator.next());
                    xAdNativeResponse.setAdDislikeListener(new CleanTaskHandler(FeedExpressAd.this));
                    feedNativeView.setAdData(xAdNativeResponse);
                    // Registration needs the view's parent container, which exists only after the
                    // host attaches the view. It is therefore posted to the view and done later by
                    // TaskRunnable case 0, not here.
                    feedNativeView.post(new TaskRunnable(feedNativeView, xAdNativeResponse, FeedExpressAd.this));
                    views.add(feedNativeView);
                }
                ADListener listener = FeedExpressAd.this.adListener;
                if (listener != null) {
                    // Views are delivered in response order, one FeedNativeView per response.
                    listener.onADEvent(new ADEvent(2, views));
                }
            }

            @Override
            public void onNoAd(int n, String message) {
                // No-fill passes the SDK's code and message through as a type 1 failure, the same
                // way onNativeFail does.
                ADListener listener = FeedExpressAd.this.adListener;
                if (listener != null) {
                    listener.onADEvent(new ADEvent(1, n, message));
                }
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }
        });
    }

    @Override
    public int getECPM() {
        // No price is read from the SDK; -1 is returned for every ad.
        return -1;
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAD(int n, LoadAdParams loadAdParams) {
        // LoadAdParams is ignored and the call behaves like loadAD(n).
        loadAD(n);
    }

    /**
     * This setter and the video setters below are no-ops.
     */
    @Override
    public void setECPMLevel(String str) {
    }

    @Override
    public void setMaxVideoDuration(int n) {
    }

    @Override
    public void setMinVideoDuration(int n) {
    }

    @Override
    public void setVideoOption(VideoOption videoOption) {
    }

    @Override
    public void setVideoPlayPolicy(int n) {
    }
}
