/*
 * Shows battery details by adding a BatteryInfoFragment, created once per activity instance, into
 * frame_container after making the status bar transparent; commitAllowingStateLoss lets the add go
 * ahead even after state is saved.
 */
package com.solroto.clean.ui.battery;

import android.os.Bundle;

import com.solroto.clean.R;
import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;

import app.util2.StatusBarUtils;

public final class BatteryCheckActivity extends BaseActivity {
    private final BatteryInfoFragment mFragmentBatteryInfo = new BatteryInfoFragment();

    public void initLayout(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_battery_test);
    }

    public void initViews() {
        StatusBarUtils.setTransparentStatusBar(this);
        this.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, this.mFragmentBatteryInfo).commitAllowingStateLoss();
    }

    public void initData() {
    }
}
