// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.MediaAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.BidItem;
import ad.bidding2.TrackingAd;

/** Video area of an own-offer native ad: a coloured box with AD (the click view) and a close mark. */
public class MediaAdView extends FrameLayout {
    private final a listener;
    private final List<View> clickViews = new ArrayList<>();

    public MediaAdView(Context context, TrackingAd ad, BidItem config, boolean flag, a listener) {
        super(context);
        this.listener = listener;
    }

    public void init(int width, int height) {
        removeAllViews();
        clickViews.clear();
        TextView box = new TextView(getContext());
        box.setText("AD");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        box.setMinimumHeight(120);
        addView(box, new LayoutParams(width > 0 ? width : -1, height > 0 ? height : -2));
        clickViews.add(box);
        TextView close = new TextView(getContext());
        close.setText("x");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCloseView();
                }
            }
        });
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    /** Close listener of the media view. */
    public interface a {
        void onClickCloseView();
    }
}
