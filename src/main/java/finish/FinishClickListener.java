/*
 * Click handler that triggers the finish activity's back-press action.
 */
package finish;

import android.view.View;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int variant;
    public final NewCleanFinishPlusActivity activity;

    public FinishClickListener(NewCleanFinishPlusActivity newCleanFinishPlusActivity, int i) {
        this.variant = i;
        this.activity = newCleanFinishPlusActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            // Both branches call onBackPressed, so the variant value does not change behavior and
            // a click acts like the back key.
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
