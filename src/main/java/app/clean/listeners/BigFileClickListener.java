/*
 * Adapts both OnClickCallback and the CleanAnimView click listener to one handler, so a click from
 * either source runs CleanBigFileActivity.handleAnimViewClick on the held activity.
 */
package app.clean.listeners;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.callback2.OnClickCallback;

public final class BigFileClickListener implements OnClickCallback, CleanAnimView.ClickListener {
    public final CleanBigFileActivity activity;

    public BigFileClickListener(CleanBigFileActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        CleanBigFileActivity.handleAnimViewClick(activity);
    }
}
