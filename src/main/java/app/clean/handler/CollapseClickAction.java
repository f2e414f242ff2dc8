/*
 * Click handler for the collapse row that asks the binder's current adapter to stop showing all
 * networks. Under any adapter other than WifiListAdapterV2, or none, the click does nothing.
 */
package app.clean.handler;

import android.view.View;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;

import com.chad.library.adapter.base.BaseBinderAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CollapseClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final CollapseItemBinder binder;

    public CollapseClickAction(CollapseItemBinder collapseItemBinder) {
        super(1);
        this.binder = collapseItemBinder;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        BaseBinderAdapter adapter = binder.getAdapter();
        // The adapter is read at click time, so a binder moved to another adapter type turns the
        // click into a no-op.
        WifiListAdapterV2 wifiListAdapterV2 = adapter instanceof WifiListAdapterV2 ? (WifiListAdapterV2) adapter : null;
        if (wifiListAdapterV2 != null) {
            wifiListAdapterV2.showAll(false);
        }
        return Unit.INSTANCE;
    }
}
