/*
 * Routes toggle changes on the settings screen to SettingActivity by mode: 0 goes to onPushChanged
 * and every other value to onPersonalizeChanged, each receiving the activity, the button and its
 * new checked state.
 */
package app.wifi.dialog;

import android.widget.CompoundButton;

import cn.solroto.wifi.ui.SettingActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingSwitchListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                SettingActivity.onPushChanged(this.activity, compoundButton, z);
                return;
            default:
                SettingActivity.onPersonalizeChanged(this.activity, compoundButton, z);
                return;
        }
    }
}
