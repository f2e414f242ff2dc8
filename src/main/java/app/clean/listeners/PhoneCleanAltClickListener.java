/*
 * Routes view clicks to PhoneCleanActivity's third or fourth static click handler depending on
 * type, complementing PhoneCleanClickListener, which covers the first and second; the
 * constructor's int argument becomes type.
 */
package app.clean.listeners;

import android.view.View;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

public final class PhoneCleanAltClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneCleanActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneCleanActivity.onThirdClick(this.activity, view);
                return;
            // Any nonzero type reaches the fourth handler.
            default:
                PhoneCleanActivity.onFourthClick(this.activity, view);
                return;
        }
    }

    public PhoneCleanAltClickListener(PhoneCleanActivity phoneCleanActivity, int i) {
        this.type = i;
        this.activity = phoneCleanActivity;
    }
}
