/*
 * Handles a click on the coin-reward dialog's close icon. It logs a click event chosen by the
 * reward source code, runs the dialog's optional callback, then dismisses the dialog.
 * WorkCoinRewardDialogFragment builds one instance with its own source code and attaches it to
 * that icon.
 */
package com.spring.work2.ui.dialog;

import app.net.JunkSizeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CoinRewardCloseClick extends Lambda implements Function1 {
    /**
     * Reward source code. Values 1 to 8 each select one close event name. Any other value, such as
     * the 0 read from a missing argument, logs nothing but still runs the callback and dismisses.
     */
    public final int from;
    public final WorkCoinRewardDialogFragment fragment;

    public CoinRewardCloseClick(int from, WorkCoinRewardDialogFragment dialogFragment) {
        // Arity 1 matches Function1. invoke ignores the clicked view it receives.
        super(1);
        this.from = from;
        this.fragment = dialogFragment;
    }

    @Override
    public Object invoke(Object o) {
        int from = this.from;
        switch (from) {
            case 1: {
                JunkSizeUtils.trackButtonClick("home_signing_grant_close");
                break;
            }
            case 2: {
                JunkSizeUtils.trackButtonClick("home_signing_seven_grant_close");
                break;
            }
            case 3: {
                JunkSizeUtils.trackButtonClick("home_suspend_packet_grant_close");
                break;
            }
            case 4: {
                JunkSizeUtils.trackButtonClick("turntable_gold_grant_close");
                break;
            }
            case 5: {
                JunkSizeUtils.trackButtonClick("turntable_extra1_grant_close");
                break;
            }
            case 6: {
                JunkSizeUtils.trackButtonClick("turntable_extra2_grant_close");
                break;
            }
            case 7: {
                JunkSizeUtils.trackButtonClick("turntable_extra3_grant_close");
                break;
            }
            case 8: {
                JunkSizeUtils.trackButtonClick("scratch_ticket_grant_close");
                break;
            }
        }
        // The callback is read from the fragment at click time, so it may be set after this
        // handler is attached. When it is null, the dialog is dismissed directly.
        Function0<Unit> mCallback = this.fragment.mCallback;
        if (mCallback != null) {
            mCallback.invoke();
        }
        // The callback has already run before dismissal. The state-loss variant dismisses even
        // after the host has saved its state, instead of throwing.
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
