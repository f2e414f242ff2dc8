/*
 * Turns wifiList into the row list passed to setList, adding a MoreItem or a CollapseItem row
 * depending on showAll; the three binders registered in the constructor draw each row class.
 * setWifiList rebuilds the rows in the current mode. connect hands a scan result to the fragment's
 * view model together with the fragment's child fragment manager.
 */
package cn.solroto.wifi.v2.ui.scan;

import android.net.wifi.ScanResult;

import com.ixnovik.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

import app.clean.handler.CollapseItem;
import app.clean.handler.CollapseItemBinder;
import app.clean.handler.MoreItem;
import app.clean.handler.MoreItemBinder;
import app.clean.handler.WifiInfoBinder;
import app.clean.handler.WifiListItemData;

/**
 * Wi-Fi list of WifiListFragment: collapsed it shows the first three networks and a "more" row,
 * expanded every network and a "collapse" row.
 */
public final class WifiListAdapterV2 extends AppAdapter {
    private final WifiListFragment fragment;
    private List<WifiListItemData> wifiList = new ArrayList<>();
    private boolean showAll;

    public WifiListAdapterV2(WifiListFragment fragment) {
        super(fragment);
        this.fragment = fragment;
        addItemBinder(WifiListItemData.class, new WifiInfoBinder(), null);
        addItemBinder(MoreItem.class, new MoreItemBinder(), null);
        addItemBinder(CollapseItem.class, new CollapseItemBinder(), null);
    }

    public void setWifiList(List<WifiListItemData> list) {
        // Null becomes an empty list, and the showAll mode carries over to the new list.
        wifiList = list == null ? new ArrayList<>() : list;
        showAll(showAll);
    }

    public void showAll(boolean showAll) {
        this.showAll = showAll;
        List<Object> items = new ArrayList<>();
        // Three networks or fewer get no toggle row in either mode; 5 networks give 4 rows
        // collapsed (3 plus More) and 6 rows expanded (5 plus Collapse).
        if (wifiList.size() <= 3) {
            items.addAll(wifiList);
        } else if (showAll) {
            items.addAll(wifiList);
            items.add(CollapseItem.INSTANCE);
        } else {
            items.addAll(wifiList.subList(0, 3));
            items.add(MoreItem.INSTANCE);
        }
        setList(items);
    }

    public void connect(ScanResult scanResult) {
        WifiListFragment.access$getViewModel(fragment).connect(fragment.requireContext(), scanResult, fragment.getChildFragmentManager());
    }
}
