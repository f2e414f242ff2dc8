/*
 * Forwards any click to the tool table as item 4 through HomeToolTableView.dispatchItemClick. The
 * view that was clicked is ignored, so one instance can serve any view.
 */
package ui.hometool;

import android.view.View;

import com.solroto.clean.ui.view.HomeToolTableView;

// Duplicate: HomeToolFourClickListener
public class HomeToolFourAltClickListener implements View.OnClickListener {
    public final HomeToolTableView toolTable;

    public HomeToolFourAltClickListener(HomeToolTableView toolTable) {
        this.toolTable = toolTable;
    }

    @Override
    public void onClick(View view) {
        HomeToolTableView.dispatchItemClick(toolTable, 4);
    }
}
