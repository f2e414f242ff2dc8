/*
 * Handles a click on the coin-reward dialog's confirm button. It does the same as the close
 * handler except that it logs the "_know" event for the reward source instead of "_close", then
 * runs the optional callback and dismisses.
 */
package com.spring.work2.ui.dialog;

import app.net.JunkSizeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CoinRewardKnowClick extends Lambda implements Function1 {
    /**
     * Same source codes as the close handler. Codes 1 to 8 pick an event name, and anything else
     * skips logging without skipping the rest.
     */
    public final int from;
    public final WorkCoinRewardDialogFragment fragment;

    public CoinRewardKnowClick(int from, WorkCoinRewardDialogFragment dialogFragment) {
        // Arity 1 satisfies Function1. The argument passed to invoke is not used.
        super(1);
        this.from = from;
        this.fragment = dialogFragment;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.from) {
            case 1: {
                JunkSizeUtils.trackButtonClick("home_signing_grant_know");
                break;
            }
            case 2: {
                JunkSizeUtils.trackButtonClick("home_signing_seven_grant_know");
                break;
            }
            case 3: {
                JunkSizeUtils.trackButtonClick("home_suspend_packet_grant_know");
                break;
            }
            case 4: {
                JunkSizeUtils.trackButtonClick("turntable_gold_grant_know");
                break;
            }
            case 5: {
                JunkSizeUtils.trackButtonClick("turntable_extra1_grant_know");
                break;
            }
            case 6: {
                JunkSizeUtils.trackButtonClick("turntable_extra2_grant_know");
                break;
            }
            case 7: {
                JunkSizeUtils.trackButtonClick("turntable_extra3_grant_know");
                break;
            }
            case 8: {
                JunkSizeUtils.trackButtonClick("scratch_ticket_grant_know");
                break;
            }
        }
        // Looked up on each click rather than at construction, so a callback assigned later is
        // still honoured. When it is null, only dismissal happens.
        Function0<Unit> callback = this.fragment.mCallback;
        if (callback != null) {
            callback.invoke();
        }
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
