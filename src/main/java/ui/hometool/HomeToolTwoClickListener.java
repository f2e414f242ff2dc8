/*
 * Forwards any click to the tool table as item 2 through the static
 * HomeToolTableView.dispatchItemClick, ignoring which view was clicked.
 */
package ui.hometool;

import android.view.View;

import com.solroto.clean.ui.view.HomeToolTableView;

public class HomeToolTwoClickListener implements View.OnClickListener {
    public final HomeToolTableView toolTable;

    public HomeToolTwoClickListener(HomeToolTableView toolTable) {
        this.toolTable = toolTable;
    }

    @Override
    public void onClick(View view) {
        HomeToolTableView.dispatchItemClick(toolTable, 2);
    }
}
