/*
 * Manages a list of scheduled hour/minute entries, each with an on/off switch, shown in a
 * RecyclerView. initLayout loads the saved list as JSON through Gson, or seeds one 19:30 entry
 * that is switched off, and builds the adapter. initViews wires the header, the bottom button and
 * a bottom-sheet time picker. initData starts a one-second tick that relabels the button and
 * rebinds rows. The bottom button opens the picker when NetworkPermissionChecker grants, else a
 * dialog leading to settings. Adding an entry or toggling a switch saves the whole list through
 * CleanPrefs.saveVirusList. addTimerItem and onCountTick both rely on mAdapter, which initLayout
 * creates.
 */
package com.solroto.clean.ui.autov;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

import app.clean.handler.CleanTaskHandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.autov.adapter.AutoVirusAdapter;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.virus.listener.VirusClickListener;

import app.callback3.OnStateChangeListener;

import app.util2.CleanPrefs;
import app.util2.AutoVirusList;
import app.util2.StatusBarUtils;
import app.util2.ToastUtils;

import app.model3.NetworkPermissionChecker;

import app.util.StringDecoder;

import app.net2.AppUtils;

import app.click2.PreferenceEditors;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;

import holder.VirusScanListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class AutomaticVirusActivity extends BaseActivity {

    private AutoVirusAdapter mAdapter;

    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter must be
     * notified after each change.
     */
    private ArrayList<AutoVirusBean> items = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private AlertDialog permissionDialog;

    /**
     * Holds the tick subscription so onDestroy can stop it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Checks for a duplicate first, so a repeated time shows a toast and leaves the picker open.
     * Otherwise the sheet is hidden before the size cap is checked. Because the cap test is size >
     * 19, at most 20 entries exist: with 20 entries, a new time closes the sheet and shows a
     * toast.
     */
    private final void addTimerItem(int hour, int minute) {
        if (isRepeat(hour, minute)) {
            ToastUtils.showToast(StringDecoder.decode(""), 0);
            return;
        }
        Dialog dialog = this.bottomSheetDialog;
        if (dialog != null) {
            dialog.hide();
        }
        if (items.size() > 19) {
            ToastUtils.showToast(StringDecoder.decode(""), 0);
            return;
        }
        AutoVirusBean bean = new AutoVirusBean(hour, minute, true);

        // Appends at the end, notifies that last index, then saves the full list.
        items.add(bean);
        mAdapter.notifyItemInserted(items.size() - 1);
        CleanPrefs.saveVirusList(items);
    }

    /**
     * Runs on every tick, so an open permission dialog is cancelled within about a second of the
     * permission being granted.
     */
    private final void changeBottomButtonState() {
        setBottomButtonText();
        if (NetworkPermissionChecker.isGranted(this)) {
            if (permissionDialog != null) {
                permissionDialog.cancel();
            }
        }
    }

    private final void hideStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
    }

    /**
     * Linear scan comparing hour and minute only; an entry counts as a repeat whether its switch
     * is on or off.
     */
    private final boolean isRepeat(int hour, int minute) {
        ArrayList<AutoVirusBean> list = items;

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            AutoVirusBean it = (AutoVirusBean) iterator.next();
            if (it.getHour() == hour && it.getMinute() == minute) {
                return true;
            }
        }
        return false;
    }

    private static final void onPermissionDialogDismissed() {
    }

    private static final void refreshAfterPermission(AutomaticVirusActivity activity) {
        NetworkPermissionChecker.isGranted(activity);
    }

    @Override
    @RequiresApi(23)
    public void initViews() {
        hideStatusBar();
        setHeaderTitle();
        setToolBarMargin();
        setOnBottomButtonClick();
        setTimePickerDialog();
        onBackClickListener();
    }

    public static void onBackClick(AutomaticVirusActivity activity, View it) {
        activity.onBackPressed();
    }

    private final void onBackClickListener() {
        ((ImageView) findViewById(R.id.back_iv)).setOnClickListener(new VirusClickListener(this, 0));
    }

    private final void setBottomButtonText() {
        if (NetworkPermissionChecker.isGranted(this)) {
            ((Button) findViewById(R.id.add_timer_btn)).setText(StringDecoder.decode(""));
        } else {
            ((Button) findViewById(R.id.add_timer_btn)).setText(StringDecoder.decode(""));
        }
    }

    private final void setHeaderTitle() {
        ((TextView) findViewById(R.id.header_title)).setText(StringDecoder.decode(""));
    }

    private final void setOnBottomButtonClick() {
        setBottomButtonText();
        ((Button) findViewById(R.id.add_timer_btn)).setOnClickListener(new VirusClickListener(this, 1));
    }

    /**
     * Reads the holders at click time, so the values are the picker's latest ones, not those from
     * setup.
     */
    public static void onTimeSetClick(AutomaticVirusActivity activity, VirusScanListener hour, VirusScanListener minute, View it) {
        activity.addTimerItem(hour.value, minute.value);
    }

    public static void onResultDelayed(AutomaticVirusActivity activity) {
        refreshAfterPermission(activity);
    }

    /**
     * Keeps the dialog in a field so changeBottomButtonState can cancel it later; it may be null
     * if the dialog window was unavailable.
     */
    public static void handleBottomButtonClick(AutomaticVirusActivity activity, View it) {
        if (NetworkPermissionChecker.isGranted(activity)) {
            activity.showTimePickerDialog();
        } else {
            activity.permissionDialog = activity.showPermissionDialog();
        }
    }

    /**
     * The hour and minute holders are shared by the time-changed listener and ClickDispatcher2.
     * Every picker change is therefore visible when the set-timer button is pressed.
     */
    private final void setTimePickerDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.AutoVirusBottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.virus_bottom_time_picker_dialog);

        TimePicker timePicker = (TimePicker) bottomSheetDialog.findViewById(R.id.timePicker);

        TextView setTimerButton = (TextView) bottomSheetDialog.findViewById(R.id.set_timerButton);

        // 19:30 is only a starting value; it is overwritten straight away with the picker's
        // current time.
        VirusScanListener hour = new VirusScanListener();
        hour.value = 19;
        VirusScanListener minute = new VirusScanListener();
        minute.value = 30;

        // Below API 23 the boxed getCurrentHour and getCurrentMinute are used, since getHour and
        // getMinute only exist from 23.
        if (Build.VERSION.SDK_INT < 23) {
            hour.value = timePicker.getCurrentHour().intValue();
            minute.value = timePicker.getCurrentMinute().intValue();
        } else {
            hour.value = timePicker.getHour();
            minute.value = timePicker.getMinute();
        }
        if (setTimerButton != null) {
            setTimerButton.setOnClickListener(new ClickDispatcher2(this, hour, minute));
        }

        timePicker.setOnTimeChangedListener((v, h, m) -> {
            hour.value = h;
            minute.value = m;
        });
    }

    /**
     * The cast requires the header's parent to be a LinearLayout; a view without layout params
     * throws instead.
     */
    private final void setToolBarMargin() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.header_constraintLayout).getLayoutParams();
        if (layoutParams != null) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = com.solroto.clean.base.BaseActivity.Companion.getToolbarTopMargin();
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * The dialog is created even while finishing, but it is only shown and filled when not
     * finishing.
     */
    private final AlertDialog showPermissionDialog() {
        AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
        AlertDialog dialog = permissionDialog;

        if (!isFinishing()) {
            dialog.setCancelable(true);
            // show() runs before setContentView on the window, because showing installs the
            // AlertDialog's own layout, which would otherwise replace this content.
            dialog.show();
            Window window = dialog.getWindow();
            if (window == null) {
                // Without a window the dialog has already been shown but is not returned, so the
                // caller's field becomes null.
                return null;
            }
            window.setContentView(R.layout.virus_dialog_permission);

            WindowManager.LayoutParams atr = window.getAttributes();
            // 17 is Gravity.CENTER; the transparent ColorDrawable leaves only the custom layout
            // visible.
            atr.gravity = 17;
            window.setAttributes(atr);
            window.setBackgroundDrawable(new ColorDrawable(0));
            ((TextView) window.findViewById(R.id.go_setting)).setOnClickListener(new ClickDispatcher(this));
        }
        return dialog;
    }

    /**
     * Only acts from API 23. A launch failure is caught and printed, and the screen stays
     * unchanged.
     */
    public static void onPermissionSettingsClick(AutomaticVirusActivity activity, View it) {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
            try {
                // 272 is the request code that onActivityResult matches.
                activity.startActivityForResult(intent, 272);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final void showTimePickerDialog() {
        Dialog dialog = this.bottomSheetDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Ticks every 1000 ms, delivered on the main thread to a CleanTaskHandler holding this
     * activity.
     */
    private final void startCountTimer() {
        Disposable disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanTaskHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        compositeDisposable.add(disposable);
    }

    /**
     * On each tick the button label is refreshed and every row is rebound with its bean as
     * payload. Rows are skipped while the list is scrolling (scroll state 0 is idle), so the
     * refresh never interrupts a fling.
     */
    public static void onCountTick(AutomaticVirusActivity activity, Long it) {
        activity.changeBottomButtonState();

        int position = 0;
        for (AutoVirusBean bean : activity.items) {
            int index = position++;

            if (((RecyclerView) activity.findViewById(R.id.auto_virus_recyclerview)).getScrollState() == 0) {
                if (activity.mAdapter != null) {
                    activity.mAdapter.notifyItemChanged(index, bean);
                }
            }
        }
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_virus);
        int mode = CleanPrefs.mode;
        // Stores the time this screen was opened
        PreferenceEditors.openEditor("", CleanModule.getContext())
                .putLong(StringDecoder.decode(""), System.currentTimeMillis())
                .apply();
        // The saved list is a JSON string; a missing key yields null and skips parsing.
        String json = AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).getString(StringDecoder.decode(""), null);
        List<AutoVirusBean> list = json != null ? (List<AutoVirusBean>) new Gson().fromJson(json, new AutoVirusList().getType()) : null;
        // Both a missing and an empty saved list fall back to a single default entry that is
        // switched off.
        if (list == null || list.size() <= 0) {
            AutoVirusBean bean = new AutoVirusBean(19, 30, false);
            items.add(bean);
        } else {
            items.addAll(list);
        }

        // A switch toggle updates the bean at that position and saves the whole list at once.
        mAdapter = new AutoVirusAdapter(items, this, new OnStateChangeListener() {
            @Override
            public void onStateChanged(int position, boolean z) {
                AutoVirusBean bean = AutomaticVirusActivity.this.items.get(position);
                bean.setSwitch(z);
                CleanPrefs.saveVirusList(AutomaticVirusActivity.this.items);
            }
        });
        ((RecyclerView) findViewById(R.id.auto_virus_recyclerview)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.auto_virus_recyclerview)).addItemDecoration(new SpacesItemDecoration());
        ((RecyclerView) findViewById(R.id.auto_virus_recyclerview)).setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        startCountTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 272) {
            // The button is relabelled at once, and a second permission check is posted 3000 ms
            // later on mHandler.
            mHandler.postDelayed(() -> onResultDelayed(this), 3000L);
            changeBottomButtonState();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the tick, so onCountTick no longer touches views after destroy.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void _$_clearFindViewByIdCache() {
    }

}
