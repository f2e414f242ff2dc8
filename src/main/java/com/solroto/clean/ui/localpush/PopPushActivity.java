package com.solroto.clean.ui.localpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click2.DispatchRunnable;
import app.ui.click.ClickDispatcher;

/**
 * Local push shown as a small pop-up over other apps: its text comes with the starting intent; a click on it
 * opens the app, the close text dismisses it, and it closes itself when nobody touches it for a while.
 */
public class PopPushActivity extends Activity {
    public static final String EXTRA_TITLE = "pop_title";
    public static final String EXTRA_CONTENT = "pop_content";
    private static final long AUTO_CLOSE_MILLIS = 8000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable autoClose = new DispatchRunnable(this);
    public TextView titleView;
    public TextView contentView;
    public TextView closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        contentView = new TextView(this);
        closeView = new TextView(this);
        closeView.setText(android.R.string.cancel);
        closeView.setPadding(0, pad, 0, 0);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(closeView);
        setContentView(root);
        Intent intent = getIntent();
        titleView.setText(intent.getStringExtra(EXTRA_TITLE));
        contentView.setText(intent.getStringExtra(EXTRA_CONTENT));
        ClickDispatcher listener = new ClickDispatcher(this);
        root.setOnClickListener(listener);
        closeView.setOnClickListener(listener);
        handler.postDelayed(autoClose, AUTO_CLOSE_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(autoClose);
        super.onDestroy();
    }

    /** Closes the pop-up nobody touched. */
    public static void handlePop(PopPushActivity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The close text dismisses the pop-up; anywhere else opens the app. */
    public static void onClick(PopPushActivity activity, View view) {
        if (view != activity.closeView) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(launch);
            }
        }
        activity.finish();
    }
}
