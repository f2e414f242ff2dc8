/*
 * Sends view clicks to one of two static click handlers of an ImageActivity, picked by the int
 * given to the constructor, so one class covers two click targets.
 */
package app.clean.listeners;

import android.view.View;

import com.solroto.clean.ui.main.activity.ImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is invoked.
    public final int type;
    public final ImageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageActivity.onFirstClick(this.activity, view);
                return;
            // Any type other than 0 falls through to the second handler, not only 1.
            default:
                ImageActivity.onSecondClick(this.activity, view);
                return;
        }
    }

    public ImageClickListener(ImageActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
