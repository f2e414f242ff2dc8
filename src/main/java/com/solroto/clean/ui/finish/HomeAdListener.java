package com.solroto.clean.ui.finish;

import android.widget.FrameLayout;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdActionListener;

public final class HomeAdListener extends AdActionListener {


    private final FrameLayout layout;

    public HomeAdListener(FrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onAdLoad(AdInfo adInfo) {
        adInfo.showAd(layout);
    }
}
