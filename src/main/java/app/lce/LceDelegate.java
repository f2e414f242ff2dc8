package app.lce;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.loadable.LoadResult;
import app.loadable.Request2;
import app.paging.PageStore;

import refresh.RefreshView;

/**
 * Does the paging work of an LceView: sets up its list, requests pages and stores the loaded ones.
 */
public interface LceDelegate<M> {

    /** Builds the adapter, page store and load-more helper, and sets up the list. */
    void attach(Context context);

    RecyclerView.Adapter<?> getAdapter();

    PageStore<M> getPage();

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    boolean enableLoadMore();

    boolean goneLoadMoreView();

    void onLoadMoreRequest(RefreshView refreshView);

    void onRefreshViewPulled();

    void onLoadDataFailed(Throwable throwable, Request2 request, RefreshView refreshView);

    void onLoadDataSuccess(LoadResult loadResult, RefreshView refreshView);

    void onErrorViewClicked();

    int pageIndex();

    int pageStart();

    int pageSize();
}
