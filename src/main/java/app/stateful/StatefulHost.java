/*
 * Contract for a screen with stateful content: it merges the screen-state, refresh and callback
 * interfaces, supplies factories for the error, loading and refresh views, and hands view wrapping
 * to its StatefulDelegate.
 */
package app.stateful;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import refresh.RefreshCallback;
import refresh.RefreshView;

public interface StatefulHost extends StatefulScreen, RefreshCallback, StatefulCallbacks {
    public static final class StatefulHostDefaults {
        /**
         * Default-method helper: rejects a null context or child, then forwards to the delegate's
         * initStatefulView.
         */
        public static View initStatefulView(StatefulHost $this, Context context, View child) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(child, "child");
            return $this.getStatefulDelegate().initStatefulView(context, child);
        }
    }

    View createErrorView(Context context);

    View createLoadingView(Context context);

    RefreshView createRefreshView(Context context);

    @Override
    boolean enableRefresh();

    StatefulDelegate getStatefulDelegate();

    @Override
    void onRefreshViewPulled();
}
