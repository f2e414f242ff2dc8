/*
 * Lists running apps in two groups: apps not on the white list, selected for stopping, and
 * white-listed apps, left unselected. CleanManager's scan runs on an I/O thread, and showApps
 * rebuilds both groups on the main thread. onItemChecked recomputes whether the save button is
 * enabled from the current selection. Saving passes the selected package names to
 * PhoneSuperSavingNowActivity and closes this screen.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.solroto.clean.ui.main.bean.PowerGroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.click2.CleanActionHandler;
import app.util2.CleanManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import items.PowerItemListener;
import whitelist.WhiteListStore;

/**
 * Power saving detail: the running apps (white-list left out) in a group to stop, checked, and the apps kept;
 * saving now stops the checked ones on the saving screen.
 */
public class PhoneSuperPowerDetailActivity extends SimpleActivity {

    /**
     * Intent extra key for the selected package names; PhoneSuperSavingNowActivity reads it
     * through this same constant.
     */
    public static final String EXTRA_PACKAGES = "packages";

    /**
     * Reused across loads: showApps clears its children instead of creating new groups.
     */
    private final PowerGroupInfo stopGroup = new PowerGroupInfo(0, "");
    private final PowerGroupInfo keepGroup = new PowerGroupInfo(1, "");
    private SuperPowerCleanAdapter adapter;
    private TextView saveButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        stopGroup.title = getString(R.string.home_rapid_power_save);
        // Only the stop group opens expanded.
        stopGroup.isExpanded = true;
        keepGroup.title = getString(R.string.power_master);
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuperPowerCleanAdapter(this);
        adapter.setOnCheckListener(new CleanActionHandler(this));
        recyclerView.setAdapter(adapter);
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        saveButton = new TextView(this);
        saveButton.setText(R.string.home_rapid_power_save);
        saveButton.setOnClickListener(v -> saveNow());
        column.addView(saveButton);
        content.addView(column);
        loadApps();
    }

    private void loadApps() {
        Observable.create(emitter -> {
                    ArrayList<FirstJunkInfo> running = new CleanManager().getMemoryJunk(false);
                    // A null scan becomes an empty list, so showApps can iterate without a null
                    // check.
                    emitter.onNext(running == null ? new ArrayList<FirstJunkInfo>() : running);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> showApps((List<FirstJunkInfo>) list), error -> ((Throwable) error).printStackTrace());
    }

    private void showApps(List<FirstJunkInfo> running) {
        Set<String> whiteList = WhiteListStore.getPackages();
        // Clearing first keeps a repeated load from duplicating children.
        stopGroup.getChildList().clear();
        keepGroup.getChildList().clear();
        for (FirstJunkInfo info : running) {
            // Falls back to the package name when the app name is missing.
            String name = info.getAppName() != null ? info.getAppName() : info.getAppPackageName();
            // White-listed apps go to the keep group unselected (0) and the rest go to the stop
            // group selected (1); five apps with two white-listed give three preselected.
            if (whiteList != null && whiteList.contains(info.getAppPackageName())) {
                keepGroup.getChildList().add(new PowerChildInfo(name, info.getAppPackageName(), 0));
            } else {
                stopGroup.getChildList().add(new PowerChildInfo(name, info.getAppPackageName(), 1));
            }
        }
        List<PowerGroupInfo> groups = new ArrayList<>();
        groups.add(stopGroup);
        groups.add(keepGroup);
        adapter.setGroups(groups);
        updateButton();
    }

    private ArrayList<String> selectedPackages() {
        ArrayList<String> packages = new ArrayList<>();
        // Walks both groups, stop group first, so a kept app that the user checks is passed on as
        // well.
        for (PowerGroupInfo group : new PowerGroupInfo[]{stopGroup, keepGroup}) {
            for (PowerChildInfo child : group.getChildList()) {
                if (child.selected == 1) {
                    packages.add(child.packageName);
                }
            }
        }
        return packages;
    }

    private void updateButton() {
        // An empty selection disables saving.
        saveButton.setEnabled(!selectedPackages().isEmpty());
    }

    private void saveNow() {
        Intent intent = new Intent(this, PhoneSuperSavingNowActivity.class);
        intent.putStringArrayListExtra(EXTRA_PACKAGES, selectedPackages());
        startActivity(intent);
        // Closed once the saving page has been started.
        finish();
    }

    // An app was checked or unchecked in the list.
    public static void onItemChecked(PhoneSuperPowerDetailActivity activity, PowerItemListener item) {
        activity.updateButton();
    }
}
