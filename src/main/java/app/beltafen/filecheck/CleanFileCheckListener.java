/*
 * Routes an adapter's check callback to one of two static handlers on BeltaFenFileActivity,
 * choosing between them by the action type fixed at construction.
 */
package app.beltafen.filecheck;

import com.solroto.clean.tool.qq.activity.BeltaFenFileActivity;
import com.solroto.clean.tool.qq.adapter.BeltaFenFileAdapter;

import java.util.List;

public final class CleanFileCheckListener implements BeltaFenFileAdapter.OnCheckListener {
    public final int actionType;
    public final BeltaFenFileActivity activity;

    public CleanFileCheckListener(BeltaFenFileActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override
    public final void onCheck(List list, int i) {
        // Only 0 selects handleCheck; any other value, negatives included, goes to
        // handleSecondaryCheck with the same list and index.
        switch (actionType) {
            case 0:
                BeltaFenFileActivity.handleCheck(activity, list, i);
                break;
            default:
                BeltaFenFileActivity.handleSecondaryCheck(activity, list, i);
                break;
        }
    }
}
