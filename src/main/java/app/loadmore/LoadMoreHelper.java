package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ad.bidding.o000oOoO_2;

import ad.provider.AdCallbackDispatcher;

import app.view2.StatefulView;

import o0O00oO0.Oooo0_2;

import o0O0OO0.OooOo_2;

import app.util.StringDecoder;

/**
 * 加载更多的帮助类
 */
public final class LoadMoreHelper implements StatefulView {

    public BaseQuickAdapter<?, ?> adapter;

    public LoadMoreHelper(BaseQuickAdapter<?, ?> adapter) {
        super();
        o000oOoO_2.OooO(adapter, StringDecoder.decode(""));
        this.adapter = adapter;
    }

    @Override
    public void showDataView() {
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showEmptyView() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        adapter.getLoadMoreModule().setEnableLoadMore(refreshing);
    }

    @Override
    public void runAction(OooOo_2<? super StatefulView, Oooo0_2> action) {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new AdCallbackDispatcher(action, this));
    }

    @Override
    public void setSwipeEnabled(boolean enable) {
        adapter.getLoadMoreModule().loadMoreEnd(enable);
    }

}
