/*
 * Routes clicks on the settings screen to a static SettingActivity method chosen by mode: 0 opens
 * the privacy policy, 1 the feedback page, and every other value is treated as the back action,
 * each call receiving the activity and the clicked view.
 */
package app.wifi.dialog;

import android.view.View;

import cn.solroto.wifi.ui.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingActivity.openPrivacyPolicy(this.activity, view);
                return;
            case 1:
                SettingActivity.openFeedbackPage(this.activity, view);
                return;
            default:
                SettingActivity.onBackClicked(this.activity, view);
                return;
        }
    }
}
