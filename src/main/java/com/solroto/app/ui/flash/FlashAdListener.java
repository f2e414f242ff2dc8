/*
 * Forwards ad events from one FlashActivity load: a close asks the activity to jump when it can,
 * and the first success or failure logs how long the load took and restarts the activity's clock.
 */
package com.solroto.app.ui.flash;

import com.solroto.adsdk.model.AdInfo;

import ad.event.AdEventCallback;

import analytics.StatisticsManager;

import kotlin.jvm.internal.Ref;

import app.util.StringDecoder;

public final class FlashAdListener extends AdEventCallback {

    /**
     * Shared with the activity's load; once set, later success or failure events log nothing.
     */
    public final Ref.BooleanRef jumpFlag;
    public final FlashActivity activity;

    public FlashAdListener(Ref.BooleanRef jumpFlag, FlashActivity flashActivity) {
        this.jumpFlag = jumpFlag;
        this.activity = flashActivity;
    }

    @Override
    public void onClose() {
        // Jumps at once in the foreground; otherwise jumpWhenCanClick waits for the next onResume.
        this.activity.jumpWhenCanClick();
    }

    @Override
    public void onAdFailed(String adPlatformName, String errorCode, String errorMessage) {
        if (!this.jumpFlag.element) {
            StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(System.currentTimeMillis() - this.activity.startTime));
            this.activity.startTime = System.currentTimeMillis();
            this.jumpFlag.element = true;
        }
    }

    @Override
    public void onAdSuccess(String adPlatformName, AdInfo adInfo) {
        if (!this.jumpFlag.element) {
            StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(System.currentTimeMillis() - this.activity.startTime));
            this.activity.startTime = System.currentTimeMillis();
            this.jumpFlag.element = true;
        }
    }
}
