/*
 * Runs the clean home. initView wires the table, the size text, the picture, the permission guide,
 * the clean button and the device frame, puts a HomeDeviceInfoFragment into that frame, and posts
 * a DispatchRunnable on the root view. All scan state lives in the CleanMainPresenter: a scanning
 * flag, a map of JunkGroups per type, the total, and a holder for the scan subscription that
 * onDestroyView clears. Scan values arrive on the main thread, and each JunkWrapper adds its items
 * to the group for its type. An end value sums the groups into the size shown.
 */
package com.solroto.clean.ui.clean.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.ui.clean.view.ObservableScrollView;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.widget.ClearCardView;
import com.solroto.clean.widget.CommonTitleLayout;

import app.clean.handler.CleanTaskHandler;
import app.click2.CleanActionHandler;
import app.click2.DispatchRunnable;
import app.config4.ActivityHolder;
import app.listener.CleanMainActionListener;
import app.listener.CleanMainClickListener;
import app.navigation.AppNavigator;
import app.net.JunkSizeUtils;
import app.presenter.CleanMainPresenter;
import app.presenter.JunkSizeListener;
import app.util.StringDecoder;
import app.util2.CleanManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Clean home: scans the phone's junk (running apps, installers, uninstall leftovers, cache and ad junk) and shows
 * the size found; "clean now" opens the clean screen, the tool table opens boost, virus kill and power saving.
 */
public class NewPlusCleanMainFragment extends SimpleFragment implements ActivityHolder {

    /**
     * initView dereferences tvCleanUp, homeMainTableView, mIvImg, ivPermissionGuide,
     * mLayoutBtnClean and frameDeviceInfo, so these fields must be set before it runs.
     */
    public TextView tvCleanUp;
    public HomeMainTableView homeMainTableView;
    public HomeToolTableView homeToolTableView;
    public ClearCardView clearVideoLayout;
    public ClearCardView clearImageLayout;
    public ClearCardView clearSoundLayout;
    public CommonTitleLayout commonTitleLayout;
    public ObservableScrollView mScrollView;
    public FrameLayout adClean;
    public ImageView ivPermissionGuide;
    public FrameLayout frameDeviceInfo;
    public LinearLayout layoutDeepClean;
    public ImageView mIvImg;
    public LinearLayout mLayoutBtnClean;

    /**
     * The presenter is created with the fragment, not with its view, so its groups and total
     * outlive a view rebuild; onDestroyView resets only the flag and the subscriptions.
     */
    private final CleanMainPresenter presenter = new CleanMainPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_plus_clean_main;
    }

    @Override
    public void initView() {
        presenter.onAdLoaded(this);
        homeMainTableView.initViewState();
        homeMainTableView.setOnItemClickListener(new CleanTaskHandler(this));
        tvCleanUp.setOnClickListener(new CleanMainClickListener(this, 0));
        mIvImg.setOnClickListener(new CleanMainClickListener(this, 1));
        ivPermissionGuide.setOnClickListener(new CleanMainClickListener(this, 2));
        mLayoutBtnClean.setOnClickListener(new CleanMainActionListener(this, 0));
        frameDeviceInfo.setOnClickListener(new CleanMainActionListener(this, 1));
        // the device card lives in its frame
        getChildFragmentManager().beginTransaction()
                .replace(frameDeviceInfo.getId(), new HomeDeviceInfoFragment()).commitAllowingStateLoss();
        // post queues the runnable on the main thread to run after the current pass, not inside
        // initView.
        mView.post(new DispatchRunnable(this));
    }

    // Starts the junk scan once the views are laid out.
    public static void runSetupPlus(NewPlusCleanMainFragment fragment) {
        fragment.startScan();
    }

    private void startScan() {
        // While a scan runs, further calls do nothing. This covers repeated taps on the picture.
        // The flag clears on the end value, on an error or in onDestroyView.
        if (presenter.scanning) {
            return;
        }
        presenter.scanning = true;
        // Clearing first keeps sizes from adding up across scans, since groups are reused by type.
        presenter.groups.clear();
        presenter.listener = new CleanManager();
        presenter.listener.listener = new JunkSizeListener(presenter);
        // The scan work runs on an io thread and its values are delivered on the main thread, so
        // onScanResult may touch views. The subscription is kept in the presenter so it can be
        // cleared with the view.
        presenter.model = Observable.create(new CleanActionHandler(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScanResult, error -> {
                    // Resetting the flag lets a later tap start again; groups filled before the
                    // error stay in the map.
                    presenter.scanning = false;
                    ((Throwable) error).printStackTrace();
                });
        presenter.helper.add(presenter.model);
    }

    private void onScanResult(Object value) {
        if (value instanceof JunkWrapper) {
            JunkWrapper wrapper = (JunkWrapper) value;
            // Groups are keyed by wrapper.type, and the first wrapper of a type creates its group
            // already checked.
            JunkGroup group = presenter.groups.get(wrapper.type);
            if (group == null) {
                group = new JunkGroup();
                group.isChecked = true;
                presenter.groups.put(wrapper.type, group);
            }
            // A null list still marks the group as over, leaving its size unchanged.
            if (wrapper.junkInfoList != null) {
                for (FirstJunkInfo info : wrapper.junkInfoList) {
                    group.mChildren.add(info);
                    // Sizes add up per group. Items of 300 and 700 bytes give mSize 1000.
                    group.mSize += info.getTotalSize();
                }
            }
            group.isScanningOver = true;
        } else if (StringDecoder.decode("").equals(value)) {
            presenter.scanning = false;
            // The total is the sum over every group. Groups of 1000 and 2500 give 3500, stored in
            // the presenter and shown.
            long total = 0L;
            for (JunkGroup group : presenter.groups.values()) {
                total += group.mSize;
            }
            presenter.totalSize = total;
            setScanningJunkTotal(total);
        }
    }

    public void setScanningJunkTotal(long total) {
        // The number and the unit are concatenated with no space between them.
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(total);
        tvCleanUp.setText(countEntity.getTotalSize() + countEntity.getUnit());
    }

    @Override
    public void onDestroyView() {
        // Without resetting the flag, the guard in startScan would block every scan once the view
        // is rebuilt mid-scan.
        presenter.helper.clear();
        presenter.scanning = false;
        super.onDestroyView();
    }

    // The deep-clean row and the clean buttons.
    public void nowClean(View view) {
        AppNavigator.Companion.openNowClean(mContext);
    }

    public static void handleItemClick(NewPlusCleanMainFragment fragment, int position) {
        onTableItemClick(fragment, position);
    }

    // A cell of the tool table: 1 boost, 2 virus kill, 3 power saving.
    public static void onTableItemClick(NewPlusCleanMainFragment fragment, int position) {
        // Any position outside 1 to 3, 0 included, opens cooling.
        switch (position) {
            case 1:
                AppNavigator.Companion.openPhoneClean(fragment.mContext);
                break;
            case 2:
                AppNavigator.Companion.openVirusKill(fragment.mContext);
                break;
            case 3:
                AppNavigator.Companion.openPhoneSuperPower(fragment.mContext);
                break;
            default:
                AppNavigator.Companion.openPhoneCooling(fragment.mContext);
                break;
        }
    }

    // The size found: clean now.
    public static void onPrimaryViewClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.nowClean(view);
    }

    // The picture: scan again.
    public static void onSecondaryViewClick(NewPlusCleanMainFragment fragment, View view) {
        // Ignored while a scan is already running, because of the guard in startScan.
        fragment.startScan();
    }

    // The permission guide: hidden once seen.
    public static void onTertiaryViewClick(NewPlusCleanMainFragment fragment, View view) {
        // Nothing is stored, so the hiding lasts only as long as this view.
        view.setVisibility(View.GONE);
    }

    // The clean button.
    public static void onPrimaryActionClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.nowClean(view);
    }

    // The device info card: cooling.
    public static void onSecondaryActionClick(NewPlusCleanMainFragment fragment, View view) {
        AppNavigator.Companion.openPhoneCooling(fragment.mContext);
    }
}
