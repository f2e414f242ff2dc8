/*
 * Turns caller-supplied views into a clickable, exposure-tracked ad. showAd hands the view to an
 * ExposureTracker; the first exposure records a show in the cap cache, fires a tracking event and
 * calls onAdShow. clickListener sends clicks through an OfferClickHandler and forwards click start
 * and deeplink results to the listener. The shown flag, the tracker and the handler all persist on
 * the loader across calls.
 */
package app.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.bidding2.BidItem;

import app.ads3.OfferCapCache;

import ads.core.OfferClickHandler;
import ads.core.OfferTracker;

import app.exposure.ExposureCallback;
import app.exposure.ExposureTracker;

import event.ErrorInfo;

import app.offer.MyOfferAdListener;

/**
 * 可点击广告加载器。
 * <p>
 * 支持在外部视图上绑定点击事件，并在曝光后回调展示事件。
 */
public final class ClickableAdLoader extends AdOffer {

    public MyOfferAdListener listener;
    public ExposureTracker displayer;
    public OfferClickHandler clickHandler;

    /**
     * Set on first exposure and never cleared, so later exposures and later showAd calls on this
     * loader do not record another show.
     */
    public boolean shown;

    //showAd 传入的广告 view
    public View adView;

    //点击时交给 clickHandler 处理
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 初始化点击处理器
            if (clickHandler == null) {
                // Created on the first click and reused for every later click on this loader.
                clickHandler = new OfferClickHandler(context, bidItem, placementId);
            }

            clickHandler.clickInBackground(new ErrorInfo(bidItem.iconUrl,""), new OfferClickHandler.ClickListener() {
                @Override
                public void onClickStart() {

                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onClickResult(boolean isDeeplink) {
                    if (listener != null) {
                        listener.onDeeplinkCallback(isDeeplink);
                    }
                }

                @Override
                public void onClickFinish() {

                }
            });
        }
    };

    public ClickableAdLoader(Context context, BidItem bidItem, String placementId, boolean flag) {
        super(context, bidItem, placementId, flag);
    }

    //递归向所有子视图注册点击事件
    public void bindClickListener(View view, View.OnClickListener onClickListener) {

        // Only leaf views receive the listener; ViewGroups are walked but not bound themselves,
        // and an empty ViewGroup binds nothing.
        if (view instanceof ViewGroup) {

            ViewGroup parent = (ViewGroup) view;

            for (int i = 0; i < parent.getChildCount(); i++) {

                View childview = parent.getChildAt(i);

                bindClickListener(childview, onClickListener);
            }
        } else {
            view.setOnClickListener(onClickListener);
        }
    }

    //监听广告 View 的曝光
    public void showAd(View view) {
        adView = view;

        //通过 ExposureTracker 监听广告的曝光，首次曝光时回调 onAdShow()
        ExposureCallback exposureCallback = new ExposureCallback() {

            @Override
            public void onExposed() {
                if (!shown) {
                    shown = true;

                    // Recorded once per loader, keyed by placementId.
                    OfferCapCache.getInstance(context).recordShow(placementId);

                    // 展示统计
                    OfferTracker.dispatchEvent(8, placementId, new ErrorInfo(bidItem.iconUrl,""));

                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            }
        };

        // The tracker is built once from the first view's context and reused when showAd is called
        // again.
        if (displayer == null) {
            displayer = new ExposureTracker(view.getContext());
        }

        displayer.track(view, exposureCallback);
    }
}
