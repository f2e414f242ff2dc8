/*
 * Forwards any click to the tool table as item 3 through HomeToolTableView.dispatchItemClick. The
 * clicked view is ignored, so one instance can serve any number of views.
 */
package ui.hometool;

import android.view.View;

import com.solroto.clean.ui.view.HomeToolTableView;

// Duplicate: HomeToolThreeClickListener
public class HomeToolThreeAltClickListener implements View.OnClickListener {
    public final HomeToolTableView toolTable;

    public HomeToolThreeAltClickListener(HomeToolTableView toolTable) {
        this.toolTable = toolTable;
    }

    @Override
    public void onClick(View view) {
        HomeToolTableView.dispatchItemClick(toolTable, 3);
    }
}
