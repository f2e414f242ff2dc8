/*
 * Forwards any click to the tool table as item 3 through the static
 * HomeToolTableView.dispatchItemClick, ignoring which view was clicked.
 */
package ui.hometool;

import android.view.View;

import com.solroto.clean.ui.view.HomeToolTableView;

public class HomeToolThreeClickListener implements View.OnClickListener {
    public final HomeToolTableView toolTable;

    public HomeToolThreeClickListener(HomeToolTableView toolTable) {
        this.toolTable = toolTable;
    }

    @Override
    public void onClick(View view) {
        HomeToolTableView.dispatchItemClick(toolTable, 3);
    }
}
