// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.BaseSplashAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.bidding2.BidItemBase;
import ad.bidding2.AdRequestInfo;

/**
 * Own-offer splash view: a full-size coloured box with AD, clickable, and a Skip label. Shown
 * when attached, clicked on click, closed on Skip or after a 5 s countdown (unless countdown is
 * off); on close it leaves its parent.
 */
public class BaseSplashAdView extends FrameLayout {
    static final long COUNT_DOWN_MILLIS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onShow;
    private Runnable onClick;
    private Runnable onClose;
    private boolean dontCountDown;
    private boolean shown;
    private boolean closed;

    BaseSplashAdView(Context context) {
        super(context);
        TextView box = new TextView(context);
        box.setText("AD");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.run();
                }
            }
        });
        addView(box, new LayoutParams(-1, -1));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        addView(skip, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    final void setCallbacks(Runnable onShow, Runnable onClick, Runnable onClose) {
        this.onShow = onShow;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    public static boolean isSinglePicture(AdRequestInfo ad, BidItemBase next) {
        return true;
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shown) {
            return;
        }
        shown = true;
        if (onShow != null) {
            onShow.run();
        }
        if (!dontCountDown) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, COUNT_DOWN_MILLIS);
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onClose != null) {
            onClose.run();
        }
    }
}
