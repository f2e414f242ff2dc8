package app.stateful;

import android.content.Context;
import android.view.View;

import refresh.RefreshCallback;
import refresh.RefreshView;

/**
 * Does the work of a StatefulHost: builds its default views, wraps its content with them, and
 * switches between loading, data, error and refresh.
 */
public interface StatefulDelegate extends StatefulScreen, RefreshCallback, StatefulCallbacks {

    View createLoadingView(Context context);

    RefreshView createRefreshView(Context context);

    /** Wraps child with the refresh container, the error view and the loading view. */
    View initStatefulView(Context context, View child);

    StatefulScreen createStatefulImpl();

    View dataView();

    View loadingView();

    View errorView();

    RefreshView refreshView();
}
