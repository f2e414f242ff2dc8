/*
 * Builds a screen in code: a title bar, a count row with a check-all box, the list, and a clean
 * button hidden at first. loadRunningApps shows a loading dialog, and loadList runs
 * JunkInfoSubscriber on an io thread, handing the result to JunkListConsumer with the same
 * presenter and type. Lists arrive through the public getAccessListBelow or getAccessListAbove22,
 * which feed showList. showList fills the adapter, recomputes the checked size and canClickDelete,
 * and shows the button. Cleaning leads to handleFinished, which mIsFinish makes run once.
 * Returning from the white-list screen reloads the list through fromProtect and onResume.
 */
package com.solroto.clean.ui.main.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.widget.AccessAnimView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.clean.listeners.PhoneCleanAltClickListener;
import app.clean.listeners.PhoneCleanClickListener;
import app.clean.task2.AnimationPresenter;
import app.clean.task2.JunkInfoSubscriber;
import app.clean.task2.JunkListConsumer;
import app.injection.ActivityNavigator;
import app.model2.ValueWrapper;
import app.net.JunkSizeUtils;
import app.util.StringDecoder;
import app.util2.StatusBarUtils;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import whitelist.WhiteListStore;

/**
 * One-key speed-up: lists the running background apps (the white-list left out), stops the checked ones
 * with the app's process killer, then opens the result page.
 */
public class PhoneCleanActivity extends BaseMvpActivity<LifecycleBase> {

    /**
     * Set once handleFinished starts; it then blocks further cleaning and a second navigation.
     */
    public boolean mIsFinish;
    /**
     * Filled by cleanCheckedApps and forwarded with strUnit to the result page.
     */
    public String strNum;
    public String strUnit;
    /**
     * Read from the launch intent, 0 when absent, and passed unchanged to the result page.
     */
    public int featuresPopItemId;

    /**
     * True only while at least one listed app is checked; recomputed by updateCheckedSize.
     */
    private boolean canClickDelete;
    /**
     * Set when the white-list screen is opened and consumed by the next onResume.
     */
    private boolean fromProtect;
    private ProgressDialog loadingDialog;
    private PhoneAccessBelowAdapter adapter;
    private TextView countText;
    private TextView unitText;
    private CheckBox checkAll;
    private TextView cleanButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openPhoneClean(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        featuresPopItemId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        TextView title = new TextView(this);
        String titleName = getIntent().getStringExtra(StringDecoder.decode(""));
        // A missing or empty title extra falls back to the acceleration title; handleFinished
        // applies the same rule for the result page.
        title.setText(TextUtils.isEmpty(titleName) ? getString(R.string.home_acceleration) : titleName);
        title.setOnClickListener(new PhoneCleanClickListener(this, 0));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView whiteList = new ImageView(this);
        whiteList.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material);
        whiteList.setOnClickListener(new PhoneCleanAltClickListener(this, 1));
        titleBar.addView(whiteList);
        column.addView(titleBar);

        LinearLayout countRow = new LinearLayout(this);
        countText = new TextView(this);
        unitText = new TextView(this);
        checkAll = new CheckBox(this);
        // Starts checked to match getAccessListAbove22, which checks every app; onCheckChanged
        // then keeps it in step with the items.
        checkAll.setChecked(true);
        checkAll.setOnClickListener(new PhoneCleanAltClickListener(this, 0));
        countRow.addView(countText);
        countRow.addView(unitText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        countRow.addView(checkAll);
        column.addView(countRow);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneAccessBelowAdapter(this);
        // The adapter reports the list and position after each item's check changes.
        adapter.setOnCheckListener((list, position) -> onCheckChanged(this, list, position));
        recyclerView.setAdapter(adapter);
        column.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        cleanButton = new TextView(this);
        cleanButton.setText(R.string.phone_accelerate);
        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(new PhoneCleanClickListener(this, 1));
        column.addView(cleanButton);

        content.addView(column);
        loadRunningApps();
    }

    private void loadRunningApps() {
        showLoadingDialog();
        loadList(0);
    }

    // 0: the running apps CleanManager finds, 1: the user apps (when the system hides the running ones)
    private void loadList(int type) {
        AnimationPresenter presenter = (AnimationPresenter) mPresenter;
        // Without a presenter there is nothing to query, so the dialog closes and the list stays
        // empty.
        if (presenter == null) {
            cancelLoadingDialog();
            return;
        }
        Observable.create(new JunkInfoSubscriber(presenter, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new JunkListConsumer(presenter, type), error -> ((Throwable) error).printStackTrace());
    }

    private void showLoadingDialog() {
        // Built once and reused by every reload; it cannot be dismissed by the user.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading_dialog));
            loadingDialog.setCancelable(false);
        }
        // Not shown while the activity is finishing, since a dialog cannot be attached to a
        // closing window.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void getAccessListBelow(ArrayList<FirstJunkInfo> list) {
        // Only on API 23 and above (above LOLLIPOP_MR1, which is 22): an empty or null list
        // triggers a second query of type 1, keeping the dialog up. On API 22 and below an empty
        // list is shown as it is.
        if ((list == null || list.isEmpty()) && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            showLoadingDialog();
            loadList(1);
            return;
        }
        showList(list);
    }

    public void getAccessListAbove22(ArrayList<FirstJunkInfo> list) {
        ArrayList<FirstJunkInfo> apps = new ArrayList<>();
        // White-listed packages are left out; a null set leaves every app in.
        Set<String> whiteList = WhiteListStore.getPackages();
        if (list != null) {
            for (FirstJunkInfo info : list) {
                if (whiteList != null && whiteList.contains(info.getAppPackageName())) {
                    continue;
                }
                // Every app kept is checked, so the whole list starts selected.
                info.setAllchecked(true);
                apps.add(info);
            }
        }
        showList(apps);
    }

    private void showList(List<FirstJunkInfo> list) {
        adapter.setData(list);
        // Sizes are read back from the adapter's list, the same list that cleaning and check-all
        // walk later.
        updateCheckedSize(adapter.getLists());
        showCleanButton();
    }

    private void updateCheckedSize(List<FirstJunkInfo> list) {
        long size = 0L;
        boolean anyChecked = false;
        // Only checked apps count: checked sizes 300 and 200, with one unchecked app of 100, give
        // 500 to buildCountEntity, which returns the number and unit texts.
        for (FirstJunkInfo info : list) {
            if (info.isAllchecked()) {
                anyChecked = true;
                size += info.getTotalSize();
            }
        }
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        countText.setText(countEntity.getTotalSize());
        unitText.setText(countEntity.getUnit());
        // The clean button stays clickable, but cleanCheckedApps ignores taps while this is false.
        setCanClickDelete(anyChecked);
    }

    public void setCanClickDelete(boolean canClickDelete) {
        this.canClickDelete = canClickDelete;
    }

    public void showCleanButton() {
        cleanButton.setVisibility(View.VISIBLE);
    }

    public void setStatusBarNum(int color) {
        StatusBarUtils.setStatusBarColor(this, color, true);
    }

    public void setFromProtect(boolean fromProtect) {
        this.fromProtect = fromProtect;
    }

    public final void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromProtect) {
            // back from the white-list: list again without the apps just kept
            fromProtect = false;
            loadRunningApps();
        }
    }

    private void cleanCheckedApps() {
        // Nothing checked, or the finish already under way, means the tap does nothing.
        if (!canClickDelete || mIsFinish) {
            return;
        }
        long size = 0L;
        for (FirstJunkInfo info : adapter.getLists()) {
            if (info.isAllchecked()) {
                // Each checked app is stopped by package and pid while its size is summed for the
                // result.
                JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
                size += info.getTotalSize();
            }
        }
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        strNum = countEntity.getTotalSize();
        strUnit = countEntity.getUnit();
        // Start the cool-down window of the speed-up
        ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        // Posts a ValueWrapper with a fixed string on the default EventBus for subscribers outside
        // this class, then moves on to the result.
        EventBus.getDefault().post(new ValueWrapper(StringDecoder.decode("")));
        showCleanFinishUI(strNum, strUnit);
    }

    public void showCleanFinishUI(String num, String unit) {
        countText.setText(num);
        unitText.setText(unit);
        handleFinished(this);
    }

    public static void handleFinished(PhoneCleanActivity activity) {
        // Returns at once when already run or when the activity is finishing, so the result page
        // opens at most once.
        if (activity.mIsFinish || activity.isFinishing()) {
            return;
        }
        activity.mIsFinish = true;
        String titleName = activity.getIntent().getStringExtra(StringDecoder.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""),
                TextUtils.isEmpty(titleName) ? activity.getString(R.string.home_acceleration) : titleName);
        bundle.putString(StringDecoder.decode(""), activity.strNum);
        bundle.putString(StringDecoder.decode(""), activity.strUnit);
        bundle.putBoolean(StringDecoder.decode(""), true);
        // The caller's item id is passed through unchanged.
        bundle.putInt(StringDecoder.decode(""), activity.featuresPopItemId);
        try {
            Intent intent = new Intent();
            intent.setClass(activity, NewCleanFinishPlusActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes even when starting the result page threw.
        activity.finish();
    }

    public static void onCheckChanged(PhoneCleanActivity activity, List list, int position) {
        activity.updateCheckedSize((List<FirstJunkInfo>) list);
        boolean allChecked = true;
        for (FirstJunkInfo info : (List<FirstJunkInfo>) list) {
            // All items are ANDed together; an empty list leaves it true, so the check-all box
            // ends up checked.
            allChecked &= info.isAllchecked();
        }
        activity.checkAll.setChecked(allChecked);
    }

    // back
    public static void onFirstClick(PhoneCleanActivity activity, View view) {
        activity.finish();
    }

    // speed up
    public static void onSecondClick(PhoneCleanActivity activity, View view) {
        activity.cleanCheckedApps();
    }

    // check or uncheck every app
    public static void onThirdClick(PhoneCleanActivity activity, View view) {
        // The box's state after the click is applied to every item, the list is redrawn, and the
        // size and canClickDelete are recomputed.
        boolean checked = activity.checkAll.isChecked();
        for (FirstJunkInfo info : activity.adapter.getLists()) {
            info.setAllchecked(checked);
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateCheckedSize(activity.adapter.getLists());
    }

    // the speed-up white-list
    public static void onFourthClick(PhoneCleanActivity activity, View view) {
        // Set before leaving, so that onResume reloads the list when the user comes back.
        activity.setFromProtect(true);
        activity.startActivity(WhiteListSpeedManageActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing, so it is not left attached to the destroyed window.
        cancelLoadingDialog();
        super.onDestroy();
    }

    // Hands the speed-up animation's colour and end to the screen
    public static class StatusBarNumListener implements AccessAnimView.OnAccessListener {
        public final PhoneCleanActivity activity;

        public StatusBarNumListener(PhoneCleanActivity activity) {
            this.activity = activity;
        }
    }
}
