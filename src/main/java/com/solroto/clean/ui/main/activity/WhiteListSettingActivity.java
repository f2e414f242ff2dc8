/*
 * Shows a switch bound to a stored boolean that counts as on when unset, plus rows that open
 * WhiteListSpeedManageActivity. Switch changes are handed to a CleanTaskHandler.
 * onWhiteListSwitchChanged writes the new state back to the same preference with apply(), so the
 * disk write happens in the background.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.view.View;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.suke.widget.SwitchButton;

import app.clean.handler.CleanTaskHandler;
import app.injection.ActivityNavigator;
import app.net2.AppUtils;
import app.util.StringDecoder;
import base.LifecycleBase;
import com.solroto.clean.CleanModule;

/**
 * White-list settings: the rows (cooling, speed-up, power saving) open the white-list of the apps those
 * tools leave alone; the switch turns the white-list on or off.
 */
public class WhiteListSettingActivity extends BaseMvpActivity<LifecycleBase> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_setting;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWhiteListSetting(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        SwitchButton switchButton = findViewById(R.id.switch_button);
        // The switch may be absent from the layout. In that case neither its state nor its
        // listener is set.
        if (switchButton != null) {
            switchButton.setChecked(AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""))
                    .getBoolean(StringDecoder.decode(""), true));
            switchButton.setOnCheckedChangeListener(new CleanTaskHandler(this));
        }
    }

    /**
     * Every view routed here opens the speed white-list, whichever row was tapped.
     */
    public void onClickView(View view) {
        startActivity(new Intent(this, WhiteListSpeedManageActivity.class));
    }

    public static void onSwitchChanged(WhiteListSettingActivity activity, SwitchButton button, boolean checked) {
        // Only the checked value matters; the activity is not used.
        onWhiteListSwitchChanged(button, checked);
    }

    // Stores whether the white-list is in force.
    public static void onWhiteListSwitchChanged(SwitchButton button, boolean checked) {
        // After apply(), later reads through the same preferences see the new value at once, while
        // the file is written later.
        AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).edit()
                .putBoolean(StringDecoder.decode(""), checked).apply();
    }
}
