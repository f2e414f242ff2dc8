/*
 * Turns view clicks into calls to one of PhoneSuperPowerActivity's two static click handlers, with
 * the constructor's int deciding which one this instance calls on every click.
 */
package app.clean.listeners;

import android.view.View;

import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;

public final class PhoneSuperPowerClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneSuperPowerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneSuperPowerActivity.onFirstClick(this.activity, view);
                return;
            // Any type other than 0 reaches onSecondClick.
            default:
                PhoneSuperPowerActivity.onSecondClick(this.activity, view);
                return;
        }
    }

    public PhoneSuperPowerClickListener(PhoneSuperPowerActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
