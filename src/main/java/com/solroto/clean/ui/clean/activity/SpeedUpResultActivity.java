/*
 * Builds its screen in code: a back label, total and checked texts, a list of checkboxes and a
 * clean button. On open, MemoryScanPresenter scans running apps on the io scheduler, bound to the
 * activity lifecycle, and the result becomes one checked MEMORY_JUNK group handed to
 * SpeedUpResultPresenter with a cap of 20. setInitSubmitResult, setJunkTotalResultSize and
 * setCheckedJunkResult are the entry points that fill the list and texts, and onClick stops the
 * checked apps of the shown list before opening the finish page.
 */
package com.solroto.clean.ui.clean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.click2.ViewClickRouter;
import app.injection.ActivityNavigator;
import app.net.JunkSizeUtils;
import app.presenter.SpeedUpResultPresenter;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import app.util2.CleanManager;
import base.LifecycleBase;
import filescan.MemoryScanPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Speed-up result: the running apps a boost can stop, each checked; the total and the checked size are shown,
 * the button stops the checked ones and opens the result page.
 */
public class SpeedUpResultActivity extends BaseMvpActivity<LifecycleBase> {

    /**
     * Caps the count handed to the presenter; the group itself still holds every running app.
     */
    private static final int MAX_APPS = 20;

    private TextView totalText;
    private TextView checkedText;
    private LinearLayout listLayout;
    private TextView cleanButton;
    private final List<FirstJunkInfo> shown = new ArrayList<>();
    private String totalSize = "";
    private String totalUnit = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        // Presenter wiring is delegated to the navigator, and later code casts mPresenter to
        // SpeedUpResultPresenter.
        activityNavigator.openSpeedUpResult(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText(R.string.home_acceleration);
        back.setOnClickListener(new ViewClickRouter(this));
        column.addView(back);
        totalText = new TextView(this);
        column.addView(totalText);
        checkedText = new TextView(this);
        column.addView(checkedText);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(listLayout);
        cleanButton = new TextView(this);
        cleanButton.setText(R.string.phone_accelerate);
        cleanButton.setOnClickListener(new ClickDispatcher(this));
        column.addView(cleanButton);
        content.addView(column);
        // bindToLifecycle drops the result once the activity is gone; errors are only printed.
        new MemoryScanPresenter(new CleanManager()).scan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> showRunning((ArrayList<FirstJunkInfo>) list), error -> ((Throwable) error).printStackTrace());
    }

    private void showRunning(ArrayList<FirstJunkInfo> running) {
        JunkGroup group = new JunkGroup();
        group.isExpand = true;
        group.isChecked = true;
        // Every running app starts checked and the group size is their sum, e.g. apps of 40 MB and
        // 60 MB give 100 MB.
        for (FirstJunkInfo info : running) {
            info.setAllchecked(true);
            group.mChildren.add(info);
            group.mSize += info.getTotalSize();
        }
        LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
        groups.put(ScanningResultType.MEMORY_JUNK, group);
        SpeedUpResultPresenter presenter = (SpeedUpResultPresenter) mPresenter;
        // Without a presenter nothing is shown.
        if (presenter != null) {
            // Example: 35 running apps pass a count of 20, while 8 apps pass 8.
            presenter.applyGroups(groups, Math.min(MAX_APPS, running.size()));
        }
    }

    public void setInitSubmitResult(List<JunkResultWrapper> list) {
        // Rebuilds the list from scratch; wrappers without a junk info are skipped and left out of
        // shown, so onClick never sees them.
        shown.clear();
        listLayout.removeAllViews();
        for (JunkResultWrapper wrapper : list) {
            FirstJunkInfo info = wrapper.firstJunkInfo;
            if (info == null) {
                continue;
            }
            shown.add(info);
            CheckBox box = new CheckBox(this);
            box.setText(info.getAppName() != null ? info.getAppName() : info.getAppPackageName());
            box.setChecked(info.isAllchecked());
            box.setOnCheckedChangeListener((button, checked) -> {
                // The item's flag changes first, then the presenter rebuilds its wrappers from the
                // updated checks.
                info.setAllchecked(checked);
                ((SpeedUpResultPresenter) mPresenter).buildResultWrappers();
            });
            listLayout.addView(box);
        }
    }

    public void setJunkTotalResultSize(String size, String unit, long number) {
        totalSize = size;
        totalUnit = unit;
        // Size and unit are joined with no space, e.g. "1.5" and "GB" show as 1.5GB.
        totalText.setText(size + unit);
    }

    public void setCheckedJunkResult(String result) {
        checkedText.setText(result);
    }

    // The back control.
    public static void handleViewClick(SpeedUpResultActivity activity, View view) {
        activity.finish();
    }

    // The clean button: stops the checked apps and opens the result page.
    public static void onClick(SpeedUpResultActivity activity, View view) {
        // Only items in shown are considered, so apps that setInitSubmitResult did not list are
        // never stopped.
        long size = 0L;
        for (FirstJunkInfo info : activity.shown) {
            if (info.isAllchecked()) {
                JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
                size += info.getTotalSize();
            }
        }
        // The finish page gets the freed size split into number and unit strings.
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), activity.getString(R.string.home_acceleration));
        bundle.putString(StringDecoder.decode(""), countEntity.getTotalSize());
        bundle.putString(StringDecoder.decode(""), countEntity.getUnit());
        bundle.putBoolean(StringDecoder.decode(""), true);
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
