/*
 * Routes a click to one of two static handlers on the list adapter. Index 0 goes to the item
 * handler, and every other index goes to the detail handler.
 */
package app.ui.click;

import android.view.View;

import cn.solroto.wifi.presenter.WifiListAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    public final int index;
    public final WifiListAdapter adapter;

    public AdapterClickListener(WifiListAdapter wifiListAdapter, int i) {
        this.index = i;
        this.adapter = wifiListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WifiListAdapter.onItemClick(this.adapter, view);
                return;
            default:
                WifiListAdapter.onItemDetailClick(this.adapter, view);
        }
    }
}
