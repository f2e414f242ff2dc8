// Stand-in for the AnyThink (TopOn) SDK class com.anythink.nativead.api.NativeAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ad.bidding2.AdUnit;
import app.nativead.AdViewRenderer;
import app.nativead.NativeAdCallback;
import app.nativead.NativeAdImpressionListener;

/**
 * A loaded native ad: renders a plain placeholder (a coloured box with AD, clickable, and a
 * close mark) into the given view; shown and impression once prepared, clicked on click,
 * dislike on close.
 */
public class NativeAd {
    private final Context context;
    private NativeAdImpressionListener eventListener;
    private NativeAdCallback dislikeListener;

    public NativeAd(Context context, String placementId, AdUnit adUnit) {
        this.context = context;
    }

    public void setNativeEventListener(NativeAdImpressionListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(NativeAdCallback listener) {
        this.dislikeListener = listener;
    }

    /** Releases the ad: no more callbacks reach the app's listeners. */
    public void destory() {
        this.eventListener = null;
        this.dislikeListener = null;
    }

    public void renderAdView(final ATNativeAdView view, AdViewRenderer renderer) {
        view.removeAllViews();
        TextView box = new TextView(context);
        box.setText("AD");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        box.setMinimumHeight(120);
        box.setClickable(true);
        view.addView(box, new FrameLayout.LayoutParams(-1, -2));
        TextView close = new TextView(context);
        close.setText("x");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onAdDisplayed(view, null);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onAdClicked(view);
                }
            }
        };
        if (view.getChildCount() > 0) {
            view.getChildAt(0).setOnClickListener(click);
        }
        if (clickViews != null) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(click);
            }
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onAdShown(view);
                    eventListener.onAdImpressionRecorded(view, null, false);
                }
            }
        });
    }
}
