package app.stateful;

import android.view.View;

/**
 * Shows one of a stateful screen's three stacked views: the data view, the loading view or the error view.
 */
public final class NetPingManager implements StatefulScreen {
    public final View dataView;
    public final View loadingView;
    public final View errorView;

    public NetPingManager(View dataView, View loadingView, View errorView) {
        this.dataView = dataView;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    @Override
    public void showDataLoading() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataView() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        dataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String message) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
