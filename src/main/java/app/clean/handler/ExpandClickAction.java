/*
 * Click handler for the "more" row that first runs the hosting fragment's expand callback, then
 * asks the list adapter to show all networks. The binder's adapter must be an AppAdapter, since
 * the host page is reached through it. Each later step is skipped quietly when the host is not a
 * WifiListFragment, the callback is unset, or the adapter is not a WifiListAdapterV2.
 */
package app.clean.handler;

import android.view.View;

import cn.solroto.wifi.v2.ui.scan.WifiListAdapterV2;
import cn.solroto.wifi.v2.ui.scan.WifiListFragment;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ixnovik.adapter.AppAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AdapterHost;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ExpandClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final MoreItemBinder binder;

    public ExpandClickAction(MoreItemBinder moreItemBinder) {
        super(1);
        this.binder = moreItemBinder;
    }

    @Override
    public Unit invoke(View view) {
        Function0<Unit> onExpandClick;
        Intrinsics.checkNotNullParameter(view, "it");
        BaseBinderAdapter adapter = binder.getAdapter();
        // Any adapter that is not an AppAdapter, including none, falls through to the exception
        // below.
        if (adapter instanceof AppAdapter) {
            AdapterHost pageInterface = ((AppAdapter) adapter).getPageInterface();
            WifiListFragment wifiListFragment = pageInterface instanceof WifiListFragment ? (WifiListFragment) pageInterface : null;
            // The callback runs before showAll, so the host reacts first and the list expands
            // second.
            if (wifiListFragment != null && (onExpandClick = wifiListFragment.getOnExpandClick()) != null) {
                onExpandClick.invoke();
            }
            // The adapter is read again rather than reusing the checked one; it must also be a
            // WifiListAdapterV2 for the list to expand.
            BaseBinderAdapter currentAdapter = binder.getAdapter();
            WifiListAdapterV2 wifiListAdapterV2 = currentAdapter instanceof WifiListAdapterV2 ? (WifiListAdapterV2) currentAdapter : null;
            if (wifiListAdapterV2 != null) {
                wifiListAdapterV2.showAll(true);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("can only obtain PageInterface in AppAdapter");
    }
}
