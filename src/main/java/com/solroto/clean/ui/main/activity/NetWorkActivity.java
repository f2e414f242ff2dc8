/*
 * Builds a screen in code, then does three things from initView: shows the active network's type,
 * starts a once-a-second TrafficSpeedMonitor that reports through speedHandler, and scans apps on
 * a plain thread. The accelerate button stays disabled until the scan's list has reached the
 * adapter. speedUp runs at most once, passes the summed size of the checked apps to the result
 * page, and finishes. onDestroy cancels the timer and clears the handler so no late message
 * touches the views.
 */
package com.solroto.clean.ui.main.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.Timer;

import app.injection.ActivityNavigator;
import app.net.JunkSizeUtils;
import app.util.StringDecoder;
import app.util2.CleanManager;
import app.util2.TrafficSpeedMonitor;
import base.LifecycleBase;

/**
 * Network speed-up: shows the network in use and its live download speed, stops the checked background
 * apps that share it with the app's process killer, then opens the result page.
 */
public class NetWorkActivity extends BaseMvpActivity<LifecycleBase> {

    /**
     * Runs on the main looper. A message with what 100 carries the speed in obj, and other
     * messages are consumed and ignored. The same handler also runs the scan result posted from
     * loadApps.
     */
    private final Handler speedHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100) {
            onSpeed(msg.obj);
        }
        return true;
    });
    private Timer speedTimer;
    private PhoneAccessBelowAdapter adapter;
    private TextView networkText;
    private TextView speedText;
    private TextView speedUpButton;
    /**
     * Guards against a second tap stopping apps again while finish is still pending.
     */
    private boolean speededUp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openNetWork(this);
    }

    @Override
    public void netError() {
        // Also called from showNetwork when there is no connected network.
        networkText.setText(R.string.no_net_title);
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(R.string.tool_wifispeedup);
        // Tapping the title acts as back.
        title.setOnClickListener(v -> finish());
        column.addView(title);

        networkText = new TextView(this);
        speedText = new TextView(this);
        column.addView(networkText);
        column.addView(speedText);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneAccessBelowAdapter(this);
        recyclerView.setAdapter(adapter);
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        speedUpButton = new TextView(this);
        speedUpButton.setText(R.string.accelerate);
        // Stays disabled until loadApps has put the scanned list into the adapter.
        speedUpButton.setEnabled(false);
        speedUpButton.setOnClickListener(v -> speedUp());
        column.addView(speedUpButton);

        content.addView(column);
        showNetwork();
        startSpeedMonitor();
        loadApps();
    }

    private void showNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and a network that is
        // still connecting counts as none.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            netError();
            return;
        }
        // The type name, for example "WIFI" or "MOBILE".
        networkText.setText(info.getTypeName());
    }

    private void startSpeedMonitor() {
        TrafficSpeedMonitor monitor = new TrafficSpeedMonitor(this, speedHandler);
        // The baseline counter and time are set before scheduling; the task first runs after 1000
        // ms and then every 1000 ms on the Timer's own thread.
        monitor.lastTotalBytes = monitor.getTotalRxKb();
        monitor.lastTimestamp = System.currentTimeMillis();
        speedTimer = new Timer();
        speedTimer.schedule(monitor.speedTask, 1000L, 1000L);
    }

    private void onSpeed(Object speed) {
        speedText.setText(String.valueOf(speed));
    }

    private void loadApps() {
        new Thread(() -> {
            ArrayList<FirstJunkInfo> apps = new CleanManager().getJunkList();
            speedHandler.post(() -> {
                // The scan can finish after the user has left; the result is then dropped instead
                // of filling a closing screen.
                if (isFinishing()) {
                    return;
                }
                adapter.setData(apps);
                speedUpButton.setEnabled(true);
            });
        }, "network-scan").start();
    }

    private void speedUp() {
        if (speededUp) {
            return;
        }
        // Set before any process is stopped, so a repeated tap returns at once.
        speededUp = true;
        long size = 0L;
        for (FirstJunkInfo info : adapter.getLists()) {
            if (info.isAllchecked()) {
                JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
                // Only checked entries add to the size; buildCountEntity splits the total into the
                // number and unit texts sent to the result page.
                size += info.getTotalSize();
            }
        }
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.tool_wifispeedup));
        bundle.putString(StringDecoder.decode(""), countEntity.getTotalSize());
        bundle.putString(StringDecoder.decode(""), countEntity.getUnit());
        bundle.putBoolean(StringDecoder.decode(""), true);
        try {
            Intent intent = new Intent();
            intent.setClass(this, NewCleanFinishPlusActivity.class);
            if ((Object) this instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen finishes even when starting the result page threw.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (speedTimer != null) {
            speedTimer.cancel();
        }
        // A null token removes every pending message and posted runnable, including a scan result
        // that has not run yet.
        speedHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
