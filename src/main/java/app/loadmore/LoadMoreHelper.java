/*
 * Maps the StatefulView callbacks onto the adapter's load-more module, each method forwarding to a
 * single load-more call. runAction is the only method that registers a listener, and it wraps the
 * action together with this helper in an AdCallbackDispatcher.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import ad.provider.AdCallbackDispatcher;

import app.view2.StatefulView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.util.StringDecoder;

/**
 * 加载更多的帮助类
 */
public final class LoadMoreHelper implements StatefulView {

    public BaseQuickAdapter<?, ?> adapter;

    public LoadMoreHelper(BaseQuickAdapter<?, ?> adapter) {
        super();
        // A null adapter fails here instead of at the first callback.
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        this.adapter = adapter;
    }

    @Override
    public void showDataView() {
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showDataLoading() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        adapter.getLoadMoreModule().setEnableLoadMore(refreshing);
    }

    @Override
    public void runAction(Function1<? super StatefulView, Unit> action) {
        // Each call replaces the listener set by the previous one.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new AdCallbackDispatcher(action, this));
    }

    @Override
    public void setSwipeEnabled(boolean enable) {
        adapter.getLoadMoreModule().loadMoreEnd(enable);
    }

}
