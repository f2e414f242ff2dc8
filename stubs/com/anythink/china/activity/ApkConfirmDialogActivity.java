// Stand-in for the AnyThink (TopOn) SDK class com.anythink.china.activity.ApkConfirmDialogActivity, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.china.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.bidding2.AdRequestInfo;
import app.dialog3.ConfirmClickListener;
import app.dialog3.DenyClickListener;

/**
 * Download confirmation page: the offer and the confirm callback are handed over in static
 * fields before it starts. Shows the offer title with Download and Cancel.
 */
public class ApkConfirmDialogActivity extends Activity {
    public static AdRequestInfo OooO0o;
    public static Runnable OooO0oO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(OooO0o != null ? OooO0o.title : "");
        root.addView(title);
        TextView confirm = new TextView(this);
        confirm.setText("Download");
        confirm.setOnClickListener(new ConfirmClickListener(this));
        root.addView(confirm);
        TextView cancel = new TextView(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new DenyClickListener(this));
        root.addView(cancel);
        setContentView(root);
    }
}
