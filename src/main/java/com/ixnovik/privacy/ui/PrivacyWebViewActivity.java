package com.ixnovik.privacy.ui;

import app.web.StringPairParcelable;

import cn.solroto.wifi.ui.web.WebActivity;

/**
 * Policy page of the privacy settings: the same web page screen, opened with the "url" and "title"
 * extras.
 */
public class PrivacyWebViewActivity extends WebActivity {

    @Override
    protected StringPairParcelable getPage() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        return new StringPairParcelable(url != null ? url : "", title);
    }
}
