/*
 * Builds a power-saving screen in code inside main_content: a title that closes the screen, the
 * battery level beside a check-all box, a list of apps and a save button. A background thread
 * fills the list through CleanManager and enables the button on the main thread. savePower stops
 * each checked app's process, records the time, posts an EventBus event and opens the result page.
 * The check-all box and the per-item check listener keep each other in step: one pushes its state
 * to every item, and the other recomputes its state from the items.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.clean.listeners.PhoneSuperPowerClickListener;
import app.model2.ValueWrapper;
import app.net.JunkSizeUtils;
import app.util.StringDecoder;
import app.util2.CleanManager;

/**
 * Power saving: shows the battery the system reports and the background apps that drain it, stops the
 * checked ones with the app's process killer, then opens the result page.
 */
public class PhoneSuperPowerActivity extends SimpleActivity {

    /**
     * Main-looper handler that carries the scan result back to the UI; onDestroy drops anything
     * still queued on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoneAccessBelowAdapter adapter;
    private TextView batteryText;
    private CheckBox checkAll;
    private TextView saveButton;
    /**
     * Set by the first savePower call so a second tap can neither stop processes again nor open
     * the result page twice.
     */
    private boolean saved;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(R.string.home_rapid_power_save);
        title.setOnClickListener(v -> handleViewClick(this, v));
        column.addView(title);

        LinearLayout batteryRow = new LinearLayout(this);
        batteryText = new TextView(this);
        checkAll = new CheckBox(this);
        // Starts checked; the item check listener recomputes it whenever an item changes.
        checkAll.setChecked(true);
        checkAll.setOnClickListener(new PhoneSuperPowerClickListener(this, 1));
        batteryRow.addView(batteryText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        batteryRow.addView(checkAll);
        column.addView(batteryRow);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneAccessBelowAdapter(this);
        // the check-all box shows whether every app is checked
        adapter.setOnCheckListener((list, position) -> {
            // ANDs every item's checked flag, so a single unchecked app unchecks the box; an empty
            // list counts as all checked.
            boolean allChecked = true;
            for (FirstJunkInfo info : (List<FirstJunkInfo>) list) {
                allChecked &= info.isAllchecked();
            }
            checkAll.setChecked(allChecked);
        });
        recyclerView.setAdapter(adapter);
        // Weight 1 with zero height makes the list fill the space between the battery row and the
        // save button.
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        saveButton = new TextView(this);
        saveButton.setText(R.string.home_rapid_power_save);
        // Stays disabled until the scan result reaches the adapter, so a tap cannot start saving
        // before the list is filled.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new PhoneSuperPowerClickListener(this, 0));
        column.addView(saveButton);

        content.addView(column);
        showBattery();
        loadApps();
    }

    private void showBattery() {
        int level = -1;
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int raw = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (raw >= 0 && scale > 0) {
                // Converts level over scale into a percentage, for example 45 of 50 gives 90; a
                // missing level or a non-positive scale leaves -1.
                level = raw * 100 / scale;
            }
        }
        BatteryManager manager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        // Falls back to the BatteryManager capacity only when the broadcast gave no usable level;
        // a negative result from either source shows empty text.
        if (level < 0 && manager != null) {
            level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        batteryText.setText(level >= 0 ? level + "%" : "");
    }

    private void loadApps() {
        // Runs the scan off the main thread and posts the result back through mainHandler.
        new Thread(() -> {
            ArrayList<FirstJunkInfo> apps = new CleanManager().getJunkList();
            mainHandler.post(() -> {
                // Drops the result if the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                adapter.setData(apps);
                saveButton.setEnabled(true);
            });
        }, "power-scan").start();
    }

    private void savePower() {
        if (saved) {
            return;
        }
        saved = true;
        // Only checked items are stopped; unchecked ones keep running.
        for (FirstJunkInfo info : adapter.getLists()) {
            if (info.isAllchecked()) {
                JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
            }
        }
        // Start the cool-down window of power saving
        ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        // Posted on the default EventBus so subscribers outside this screen learn that saving
        // happened.
        EventBus.getDefault().post(new ValueWrapper(StringDecoder.decode("")));
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.home_rapid_power_save));
        bundle.putString(StringDecoder.decode(""), "");
        bundle.putString(StringDecoder.decode(""), "");
        bundle.putBoolean(StringDecoder.decode(""), true);
        // A failure to start the result page is only printed; finish still runs, so the screen
        // closes either way.
        try {
            Intent intent = new Intent();
            intent.setClass(this, NewCleanFinishPlusActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    // back
    public static void handleViewClick(PhoneSuperPowerActivity activity, View view) {
        activity.finish();
    }

    // save power now
    public static void onFirstClick(PhoneSuperPowerActivity activity, View view) {
        activity.savePower();
    }

    // check or uncheck every app
    public static void onSecondClick(PhoneSuperPowerActivity activity, View view) {
        // Reads the box after the click has toggled it, copies that state to every item, then
        // redraws the whole list.
        boolean checked = activity.checkAll.isChecked();
        for (FirstJunkInfo info : activity.adapter.getLists()) {
            info.setAllchecked(checked);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending result post so it cannot touch views after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
