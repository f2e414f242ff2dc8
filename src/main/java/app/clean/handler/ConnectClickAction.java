/*
 * Click handler for a network row that passes the row's scan result to the binder's adapter to
 * start a connection. It holds the binder and the row item captured at bind time. When the adapter
 * is not a WifiListAdapterV2, the click is silently ignored.
 */
package app.clean.handler;

import android.view.View;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;

import com.chad.library.adapter.base.BaseBinderAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ConnectClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final WifiInfoBinder binder;
    public final WifiListItemData item;

    public ConnectClickAction(WifiInfoBinder wifiInfoBinder, WifiListItemData wifiListItemData) {
        super(1);
        this.binder = wifiInfoBinder;
        this.item = wifiListItemData;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        BaseBinderAdapter adapter = binder.getAdapter();
        WifiListAdapterV2 wifiListAdapterV2 = adapter instanceof WifiListAdapterV2 ? (WifiListAdapterV2) adapter : null;
        if (wifiListAdapterV2 != null) {
            // The scan result comes from the item captured at bind time, not from a lookup by
            // position.
            wifiListAdapterV2.connect(item.scanResult);
        }
        return Unit.INSTANCE;
    }
}
