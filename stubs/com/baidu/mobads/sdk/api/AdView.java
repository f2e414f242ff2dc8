// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.AdView, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

/** Banner view: shows the placeholder; ready once a listener is set, shown when attached, clicked on click. */
public class AdView extends FrameLayout {
    private AdViewListener listener;
    private boolean shown;

    public AdView(Context context, String placementId) {
        super(context);
        View box = Placeholder.box(context);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(new JSONObject());
                }
            }
        });
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(AdViewListener adViewListener) {
        this.listener = adViewListener;
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdReady(AdView.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }
}
