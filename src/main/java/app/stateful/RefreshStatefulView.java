/*
 * Wraps a content view in a swipe-to-refresh container placed under error and loading views, and
 * routes states and user actions between them and the host. initStatefulView must run first, since
 * it fills the view fields that the lazily built NetPingManager captures. Loading, error and data
 * states go through that manager, while refresh feedback goes straight to the refresh view.
 */
package app.stateful;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.LazyKt;

import app.loadable.DataLoader;
import app.loadable.DefaultStatefulRequest;

import loading.CenterMode;
import loading.LoadingView;

import refresh.RefreshView;
import refresh.SwipeRefreshView;

import kotlin.Lazy;
import kotlin.Unit;

public final class RefreshStatefulView implements StatefulDelegate {
    public final StatefulHost host;
    public RefreshView refreshView;
    public View loadingView;
    public View errorView;

    public RefreshStatefulView(StatefulHost host) {
        this.host = host;
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public View createLoadingView(Context context) {
        // The loading view starts hidden, so the content shows until a loading state is requested.
        LoadingView view = new LoadingView(context, null, 0, 6);
        view.setInCenter(CenterMode.CENTER_IN_SCROLL);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public RefreshView createRefreshView(Context context) {
        return new SwipeRefreshView(new SwipeRefreshLayout(context));
    }

    @Override
    public View initStatefulView(Context context, View child) {
        // Views come from the host's factories, which may differ from this class's own create
        // methods.
        loadingView = host.createLoadingView(context);
        errorView = host.createErrorView(context);
        refreshView = host.createRefreshView(context);

        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup refreshView = this.refreshView.getView();
        refreshView.addView(child);
        // Children added later draw on top, so loading covers error, which covers the refreshable
        // content.
        frameLayout.addView(refreshView, matchParentLayoutParams());
        frameLayout.addView(errorView, matchParentLayoutParams());
        frameLayout.addView(loadingView, matchParentLayoutParams());

        this.refreshView.setEnabled(host.enableRefresh());
        // The pull goes back through the host, so a host override of onRefreshViewPulled takes
        // effect; Unit is returned to fit the Kotlin function type.
        this.refreshView.setOnRefreshPulled(it -> {
            host.onRefreshViewPulled();
            return Unit.INSTANCE;
        });
        return frameLayout;
    }

    @Override
    public View dataView() {
        return refreshView.getView();
    }

    @Override
    public View loadingView() {
        return loadingView;
    }

    @Override
    public RefreshView refreshView() {
        return refreshView;
    }

    @Override
    public View errorView() {
        return errorView;
    }

    public final ViewGroup.LayoutParams matchParentLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Built once, on first access, so it must not be reached before initStatefulView has set the
     * views.
     */
    public final Lazy statefulImplLazy = LazyKt.lazy(this::createStatefulImpl);

    public final StatefulScreen getStatefulImpl() {
        return (StatefulScreen) statefulImplLazy.getValue();
    }

    @Override
    public StatefulScreen createStatefulImpl() {
        return new NetPingManager(refreshView.getView(), loadingView, errorView);
    }

    @Override
    public void showDataLoading() {
        getStatefulImpl().showDataLoading();
    }

    @Override
    public void showRefreshing() {
        refreshView.showRefreshing();
    }

    @Override
    public void finishRefresh(boolean success) {
        refreshView.finishRefresh(success);
    }

    @Override
    public void showErrorView(String message) {
        getStatefulImpl().showErrorView(message);
    }

    @Override
    public void showDataView() {
        getStatefulImpl().showDataView();
    }

    /**
     * The host must also implement DataLoader, as both handlers cast to it; a pull asks for the
     * refreshing state, an error click for the full data-loading state.
     */
    @Override
    public void onRefreshViewPulled() {
        ((DataLoader) host).loadData(DefaultStatefulRequest.refreshingState);
    }

    @Override
    public void onErrorViewClicked() {
        ((DataLoader) host).loadData(DefaultStatefulRequest.dataLoadingState);
    }
}
