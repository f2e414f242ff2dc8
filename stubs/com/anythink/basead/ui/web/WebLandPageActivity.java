// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.web.WebLandPageActivity, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import ads.entity.LandPageParams;

/** Landing page of an offer; with no network it shows the page's address. */
public class WebLandPageActivity extends Activity {
    static final String EXTRA_URL = "url";

    public static void a(Context context, LandPageParams params) {
        String url = params != null ? params.url : null;
        Intent intent = new Intent(context, WebLandPageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_URL));
        setContentView(text);
    }
}
