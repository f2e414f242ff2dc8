/*
 * Reacts to the end of an animation by bumping a counter kept in shared preferences, swapping the
 * Lottie overlay of the given AccessAnimView for its value animator, and then asking the owning
 * PhoneCleanActivity to show its finish screen. The view's listener must be a
 * PhoneCleanActivity.StatusBarNumListener or null, because it is cast without a type check.
 */
package com.solroto.clean.ui.main.widget;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.view.View;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

import app.config2.LogUtils;

import app.util2.CleanPrefs;

import app.net2.AppUtils;

import app.util.StringDecoder;

public class AnimEndListener implements Animator.AnimatorListener {
    /**
     * The view whose Lottie animation, frame layout, value animator and listener are driven when
     * the animation ends.
     */
    public final AccessAnimView animView;
    public AnimEndListener(AccessAnimView animView) {
        this.animView=animView;
    }
    @Override
    public void onAnimationStart(Animator animation) {

    }
    @Override
    public void onAnimationEnd(Animator animation) {
        int tag = CleanPrefs.mode;
        // Increment the stored counter
        SharedPreferences preferences = AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""));
        // A missing value reads as 0, so the first end stores 1; commit writes synchronously,
        // before the UI work below runs.
        int openId = preferences.getInt(StringDecoder.decode(""), 0);
        openId++;
        preferences.edit().putInt(StringDecoder.decode(""), openId).commit();

        animView.lottieAnimation.cancelAnimation();
        animView.frameLayout.setVisibility(View.GONE);
        animView.valueAnimator.start();


        PhoneCleanActivity.StatusBarNumListener l = (PhoneCleanActivity.StatusBarNumListener) animView.listener;
        if (l != null) {
            // mIsFinish keeps the finish UI from being shown for an activity already marked
            // finished.
            if (!l.activity.mIsFinish) {
                l.activity.showCleanFinishUI(l.activity.strNum, l.activity.strUnit);
            }
            if (l.activity.featuresPopItemId == 1) {
                LogUtils.logDebug(StringDecoder.decode("") +
                        l.activity.featuresPopItemId);
                LogUtils.logDebug(StringDecoder.decode("") +
                        l.activity.featuresPopItemId);
            }
        }


    }
    @Override
    public void onAnimationCancel(Animator animation) {

    }
    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
