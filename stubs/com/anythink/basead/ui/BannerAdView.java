// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.BannerAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.bidding2.BidItem;
import ad.bidding2.AdRequestInfo;

/**
 * Own-offer banner: a coloured box with AD, clickable, and a close mark. Shown when attached,
 * clicked on click, closed (and removed from its parent) on the close mark.
 */
public class BannerAdView extends FrameLayout {
    private Runnable onShow;
    private Runnable onClick;
    private Runnable onClose;
    private boolean shown;

    public BannerAdView(Context context, BidItem request, AdRequestInfo cachedAd, final app.offer.MyOfferAdListener listener) {
        super(context);
        build(context);
        if (listener != null) {
            onShow = listener::onAdShow;
            onClick = listener::onAdClick;
            onClose = listener::onAdClosed;
        }
    }

    private void build(Context context) {
        TextView box = new TextView(context);
        box.setText("AD");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        box.setMinimumHeight(120);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        addView(box, new LayoutParams(-1, -2));
        TextView close = new TextView(context);
        close.setText("x");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(BannerAdView.this);
                }
                if (onClose != null) {
                    onClose.run();
                }
            }
        });
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && onShow != null) {
            shown = true;
            onShow.run();
        }
    }
}
