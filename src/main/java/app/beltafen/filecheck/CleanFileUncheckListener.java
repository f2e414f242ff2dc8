/*
 * Counterpart of the check listener: forwards an adapter callback to one of the activity's two
 * static uncheck handlers, picked by the action type given at construction.
 */
package app.beltafen.filecheck;

import com.solroto.clean.tool.qq.activity.BeltaFenFileActivity;
import com.solroto.clean.tool.qq.adapter.BeltaFenFileAdapter;

import java.util.List;

public final class CleanFileUncheckListener implements BeltaFenFileAdapter.OnCheckListener {
    public final int actionType;
    public final BeltaFenFileActivity activity;

    public CleanFileUncheckListener(BeltaFenFileActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override
    public final void onCheck(List list, int i) {
        // An actionType of 0 calls handleUncheck; every other value goes to
        // handleSecondaryUncheck, passing the list and index through unchanged.
        switch (actionType) {
            case 0:
                BeltaFenFileActivity.handleUncheck(activity, list, i);
                break;
            default:
                BeltaFenFileActivity.handleSecondaryUncheck(activity, list, i);
                break;
        }
    }
}
