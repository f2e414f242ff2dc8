/*
 * Shows how much external storage is in use, shows a card for each of two messaging apps according
 * to whether it is installed, and opens tool screens when tapped. initView runs two sources on the
 * io scheduler and handles their results on the main thread: one built from ToolFragmentCallback
 * and one from AdCallbackHandler.INSTANCE_FIVE. It also puts a ToolProgressCallback on the
 * circle's animation. The static methods take the fragment as a parameter. emitData and
 * onStringsReceived carry free and total space as strings to the text and the circle. emitToolData
 * and onListReceived carry the installed packages to the card toggling.
 */
package com.solroto.clean.ui.main.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.AdCallbackHandler;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.widget.CircleProgressView;

import java.util.ArrayList;

import app.clean.fragments.ToolFragmentCallback;
import app.clean.fragments.ToolProgressCallback;
import app.navigation.AppNavigator;
import app.util.StringDecoder;
import app.util2.CleanManager;
import app.util2.FileUtils;
import app.util2.NumberUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import manager.NotificationCleanManager;

/**
 * Tool page of the clean part: the phone's storage use (circle and percent), the WeChat and QQ clean cards
 * (their own titles when the app is installed, the default ones when not) and the tool entries.
 */
public class ToolFragment extends SimpleFragment {

    public CircleProgressView mToolCircleProgress;
    public TextView mTvToolPercentNum;
    public TextView mTvPhoneSpaceState;
    public TextView mTvChatTitle;
    public TextView mTvQqTitle;
    public TextView mTvChatGbTitle;
    public TextView mTvQqGbTitle;
    public TextView mTvDefChatTitle;
    public TextView mTvDefQqTitle;
    public TextView mTvChatSubTitle;
    public TextView mTvQqSubTitle;
    public TextView mTvDefChatSubTitleGb;
    public TextView mTvDefQqSubTitleGb;
    public TextView mTvPhoneSpace;
    public LinearLayout llTopLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        // The listener is set before any load starts, so it is in place when startAnimation runs.
        mToolCircleProgress.setOnAnimProgressListener(new ToolProgressCallback(this, 0));
        Observable.create(new ToolFragmentCallback(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToolFragmentCallback(this, 1));
        Observable.create(AdCallbackHandler.INSTANCE_FIVE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToolProgressCallback(this, 1));
    }

    // The storage figures: free and total.
    public static void emitData(ToolFragment fragment, ObservableEmitter emitter) {
        // Index 0 holds free space and index 1 total space; onStringsReceived relies on that
        // order.
        String[] mMemory = new String[]{FileUtils.getExternalFreeSpace(), FileUtils.getExternalTotalSpace()};
        emitter.onNext(mMemory);
    }

    // The space used, and the circle runs up to the share used.
    public static void onStringsReceived(ToolFragment fragment, String[] mMemory) {
        // Used space is total minus free, each parsed with Double.valueOf, so a non-numeric string
        // throws NumberFormatException here.
        fragment.mTvPhoneSpace.setText(StringDecoder.decode("")
                + String.format(StringDecoder.decode(""), Double.valueOf(mMemory[1])
                - Double.valueOf(mMemory[0])) + StringDecoder.decode("")
                + String.format(StringDecoder.decode(""), Double.valueOf(mMemory[1]))
                + StringDecoder.decode(""));
        // The used share is truncated to an int percent: a total of 64.0 and free of 16.0 give (64
        // − 16) × 100 / 64 = 75. If both are zero, 0f/0f is NaN and the cast yields 0.
        int progress = (int) ((NumberUtils.parseFloatRounded(mMemory[1])
                - NumberUtils.parseFloatRounded(mMemory[0])) * 100.0F / NumberUtils.parseFloatRounded(mMemory[1]));
        fragment.mToolCircleProgress.startAnimation(progress, 700);
    }

    // progress of the storage circle, in percent
    public static void onProgressChanged(ToolFragment fragment, int progress) {
        fragment.mTvToolPercentNum.setText(String.valueOf(progress));
    }

    // The installed packages.
    public static void emitToolData(ObservableEmitter emitter) {
        // Copies the packages into an ArrayList, the type that onListReceived takes.
        emitter.onNext(new ArrayList<>(CleanManager.loadInstalledPackages()));
    }

    // WeChat's and QQ's cards by whether the app is among the installed packages.
    public static void onListReceived(ToolFragment fragment, ArrayList list) {
        // Both flags start false, so an empty list shows both default cards.
        boolean chat = false;
        boolean qq = false;
        for (Object info : list) {
            // Every element must be a PackageInfo, or the cast throws ClassCastException.
            String packageName = ((PackageInfo) info).packageName;
            // The |= keeps a match once found, so later packages cannot clear it.
            chat |= StringDecoder.decode("").equals(packageName);
            qq |= StringDecoder.decode("").equals(packageName);
        }
        showCard(chat, new TextView[]{fragment.mTvChatTitle, fragment.mTvChatGbTitle, fragment.mTvChatSubTitle},
                new TextView[]{fragment.mTvDefChatTitle, fragment.mTvDefChatSubTitleGb});
        showCard(qq, new TextView[]{fragment.mTvQqTitle, fragment.mTvQqGbTitle, fragment.mTvQqSubTitle},
                new TextView[]{fragment.mTvDefQqTitle, fragment.mTvDefQqSubTitleGb});
    }

    /**
     * Own and default views are always opposite: when installed, the three own views show and both
     * defaults hide; otherwise the reverse.
     */
    private static void showCard(boolean installed, TextView[] own, TextView[] defaults) {
        for (TextView view : own) {
            view.setVisibility(installed ? View.VISIBLE : View.GONE);
        }
        for (TextView view : defaults) {
            view.setVisibility(installed ? View.GONE : View.VISIBLE);
        }
    }

    // The WeChat and QQ cards, notification clean, boost, cooling and phone slimming.
    public void onCoolingViewClicked(View view) {
        // Each known id opens one screen; any other id falls through and does nothing.
        int id = view.getId();
        if (id == R.id.id_7f09072a) {
            startActivity(new Intent(mContext, WechatCleanHomeActivity.class));
        } else if (id == R.id.id_7f09072b) {
            startActivity(new Intent(mContext, BeltaFenHomeActivity.class));
        } else if (id == R.id.id_7f0905b2) {
            NotificationCleanManager.open(mContext);
        } else if (id == R.id.id_7f0905b4) {
            AppNavigator.Companion.openPhoneClean(mContext);
        } else if (id == R.id.id_7f090805) {
            AppNavigator.Companion.openPhoneCooling(mContext);
        } else if (id == R.id.id_7f090812) {
            startActivity(new Intent(mContext, PhoneThinActivity.class));
        }
    }
}
