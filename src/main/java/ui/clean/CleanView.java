/*
 * View contract that the cleaning flow drives with junk totals, cleaning progress text and finish
 * signals.
 */
package ui.clean;

import android.content.Context;

import app.ref.BaseView;

public interface CleanView extends BaseView {
    @Override
    Context getContext();

    void setCleanFinish();

    void setCleanJunkOver();

    void setStartCleanJunk(float value, String text);

    void setTotalJunkCount(String total, String unit);
}
