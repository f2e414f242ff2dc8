/*
 * Displays battery status in three tabs (info, cooling, repair), each made of a top FrameLayout
 * and a bottom detail panel. When the view is created, a battery receiver is registered. Its
 * callback writes the power, an estimated time and the temperature into the panels, and keeps the
 * latest power in mPower. The receiver is unregistered in onDestroyView. Tapping a tab calls one
 * of the switch*Mode methods, which drive switchTopView and switchBottomView with that tab's pair,
 * while the action buttons start activities for a result.
 */
package cn.solroto.wifi.v2.ui.tool;

import app.net.JunkSizeUtils;

import battery.BatteryReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import cn.solroto.wifi.databinding.WifiFragmentWifiToolBinding;

import com.solroto.base.binding.BindingFragment;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import fragments.FragmentHelper;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

public final class WiFiToolFragment003 extends BindingFragment<WifiFragmentWifiToolBinding> {

    /**
     * Owned by this fragment, registered in onViewCreated and unregistered in onDestroyView; the
     * two calls must stay paired because its callback writes into the view binding.
     */
    private final BatteryReceiver batteryReceiver = new BatteryReceiver();
    /**
     * Holds the last reported battery percentage. It stays at 100 until the first receiver
     * callback, and it is the value the optimize button sends under the "power" extra.
     */
    private int mPower = 100;

    /**
     * Shows only the panel that equals view (0 is VISIBLE, 8 is GONE). A view that is not one of
     * the three panels hides all of them.
     */
    private final void switchBottomView(View view) {
        Iterator<ConstraintLayout> iterator = CollectionsKt.listOf(getBinding().detailBatteryInfo.getRoot(), getBinding().detailBatteryCold.getRoot(), getBinding().detailBatteryRepair.getRoot()).iterator();
        while (iterator.hasNext()) {
            ConstraintLayout constraintLayout = iterator.next();
            constraintLayout.setVisibility(Intrinsics.areEqual(view, constraintLayout) ? 0 : 8);
        }
    }

    /**
     * Each mode method pairs one top tab with its detail panel. A new tab has to be added to both
     * lists, in switchTopView and switchBottomView.
     */
    private final void switchColdMode() {
        FrameLayout batteryCold = getBinding().batteryCold;
        switchTopView(batteryCold);
        ConstraintLayout root = getBinding().detailBatteryCold.getRoot();
        switchBottomView(root);
    }

    private final void switchInfoMode() {
        FrameLayout batteryInfo = getBinding().batteryInfo;
        switchTopView(batteryInfo);
        ConstraintLayout root = getBinding().detailBatteryInfo.getRoot();
        switchBottomView(root);
    }

    private final void switchRepairMode() {
        FrameLayout batteryRepair = getBinding().batteryRepair;
        switchTopView(batteryRepair);
        ConstraintLayout root = getBinding().detailBatteryRepair.getRoot();
        switchBottomView(root);
    }

    /**
     * Enables the direct children of the selected tab and disables those of the other two tabs.
     * For children that are ViewGroups, the same enabled state is applied one level deeper.
     */
    private final void switchTopView(View view) {
        for (FrameLayout frameLayout : CollectionsKt.listOf(getBinding().batteryInfo, getBinding().batteryCold, getBinding().batteryRepair)) {
            Iterator<View> iterator = ViewGroupKt.getChildren(frameLayout).iterator();
            while (iterator.hasNext()) {
                View next = iterator.next();
                next.setEnabled(Intrinsics.areEqual(frameLayout, view));
                if (next instanceof ViewGroup) {
                    // Within each tab, the first inner child is only visible on the selected tab
                    int index = 0;
                    Iterator<View> childIterator = ViewGroupKt.getChildren((ViewGroup) next).iterator();
                    while (childIterator.hasNext()) {
                        View child = childIterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and only increments, so the else branch runs only if
                        // the counter wraps past Integer.MAX_VALUE.
                        if (index >= 0) {
                            if (index == 0) {
                                child.setVisibility(Intrinsics.areEqual(frameLayout, view) ? 0 : 8);
                            }
                            child.setEnabled(Intrinsics.areEqual(frameLayout, view));
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // A null bar leaves the system bars untouched.
        if (immersionBar == null) {
            return;
        }
        // Sets light status bar icons and colours both bars with 0, which is fully transparent
        // ARGB. fitsSystemWindows is turned off so content draws behind the bars, and init()
        // applies these settings, so it must come last.
        immersionBar.statusBarDarkFont(false, 0.2f);
        BarParams barParams = immersionBar.getBarParams();
        barParams.statusBarColor = 0;
        barParams.navigationBarColor = 0;
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register in onViewCreated so the receiver does not outlive the binding it
        // updates.
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        Context context = requireContext();
        batteryReceiver.unregister(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        Context context = requireContext();
        batteryReceiver.register(context, batteryState -> {
            // Stored so that a later tap on the optimize button sends the most recent power
            // reading.
            mPower = batteryState.power;
            getBinding().detailBatteryInfo.tvPowerValue.setText(batteryState.power + "%");
            ImageView imageView = getBinding().detailBatteryInfo.bgBattery;
            // The bgBattery update is posted to the view's message queue instead of running
            // inline, and it receives both this fragment and the current state.
            imageView.post(new androidx.constraintlayout.motion.widget.OooO0O0_2(this, batteryState));
            TextView textView = getBinding().detailBatteryInfo.tvTimeValue;
            // Estimated remaining time: ten minutes per percent of charge
            int minutes = batteryState.power * 10;
            // Example: power 75 gives 750 minutes, and 750 / 60 = 12 with 750 % 60 = 30, so the
            // text reads 12小时30分钟.
            textView.setText((minutes / 60) + "小时" + (minutes % 60) + "分钟");
            getBinding().detailBatteryCold.tvTempValue.setText(batteryState.temperature + "℃");
            return Unit.INSTANCE;
        });
        FrameLayout batteryInfo = getBinding().batteryInfo;
        JunkSizeUtils.setClickListener(batteryInfo, clickedView -> {
            switchInfoMode();
            return Unit.INSTANCE;
        });
        FrameLayout batteryCold = getBinding().batteryCold;
        JunkSizeUtils.setClickListener(batteryCold, clickedView -> {
            switchColdMode();
            return Unit.INSTANCE;
        });
        FrameLayout batteryRepair = getBinding().batteryRepair;
        JunkSizeUtils.setClickListener(batteryRepair, clickedView -> {
            switchRepairMode();
            return Unit.INSTANCE;
        });
        TextView tvOptimize = getBinding().detailBatteryInfo.tvOptimize;
        JunkSizeUtils.setClickListener(tvOptimize, clickedView -> {
            // The single pair becomes a Bundle extra with key "power" and the boxed mPower value
            // for BatteryOptActivity. The result is delivered to HeaderStore.
            Pair[] pairs = new Pair[1];
            Integer power = mPower;
            pairs[0] = new Pair<>("power", power);
            HeaderStore callback = new HeaderStore(this);
            Intent intent = new Intent(FragmentHelper.getActivity(this), BatteryOptActivity.class);
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 1)));
            FragmentHelper.startActivityForResult(this, intent, callback);
            return Unit.INSTANCE;
        });
        TextView tvColdNow = getBinding().detailBatteryCold.tvColdNow;
        JunkSizeUtils.setClickListener(tvColdNow, clickedView -> {
            // An empty pair array yields an empty extras Bundle, so BatteryColdActivity receives
            // no data.
            Pair[] pairs = new Pair[0];
            ForegroundListener callback = new ForegroundListener(this);
            Intent intent = new Intent(FragmentHelper.getActivity(this), BatteryColdActivity.class);
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
            FragmentHelper.startActivityForResult(this, intent, callback);
            return Unit.INSTANCE;
        });
        TextView tvRepairNow = getBinding().detailBatteryRepair.tvRepairNow;
        JunkSizeUtils.setClickListener(tvRepairNow, clickedView -> {
            // Same pattern as the cooling button, with no extras; the result goes to SdkCore.
            Pair[] pairs = new Pair[0];
            SdkCore callback = new SdkCore(this);
            Intent intent = new Intent(FragmentHelper.getActivity(this), BatteryRepairActivity.class);
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
            FragmentHelper.startActivityForResult(this, intent, callback);
            return Unit.INSTANCE;
        });
        // Runs after all listeners are attached, so the screen opens on the info tab with the
        // other tabs' panels hidden and their children disabled.
        switchInfoMode();
    }
}
