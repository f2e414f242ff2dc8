// Stand-in for the Baidu Mobads SDK (shared helper of these stand-ins, not an SDK class), written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class Placeholder {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** A solid coloured box with the word AD on it, clickable. */
    static TextView box(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        view.setMinimumHeight(120);
        view.setClickable(true);
        return view;
    }

    /**
     * Full-screen placeholder over the activity's window (a clickable AD box and a Close label);
     * without an activity the ad shows and closes at once.
     */
    static void showFullScreen(Context context, final Runnable onShow, final Runnable onClick, final Runnable onClose) {
        if (!(context instanceof android.app.Activity)) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onShow.run();
                    onClose.run();
                }
            });
            return;
        }
        final android.view.ViewGroup decor = (android.view.ViewGroup) ((android.app.Activity) context).getWindow().getDecorView();
        final android.widget.FrameLayout overlay = new android.widget.FrameLayout(context);
        overlay.setBackgroundColor(Color.BLACK);
        TextView box = box(context);
        box.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onClick.run();
            }
        });
        overlay.addView(box, new android.widget.FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                decor.removeView(overlay);
                onClose.run();
            }
        });
        overlay.addView(close, new android.widget.FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        decor.addView(overlay, new android.widget.FrameLayout.LayoutParams(-1, -1));
        MAIN.post(onShow);
    }
}
