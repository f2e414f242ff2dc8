/*
 * Connects an LceView's list to its paging. attach builds the adapter, PageStore and load-more
 * helper from the view and wires up the RecyclerView. After that, loads start from
 * onLoadMoreRequest, onRefreshViewPulled or onErrorViewClicked, each of which casts the view to
 * DataLoader and hands it a DefaultLceRequest. Results come back through onLoadDataSuccess and
 * onLoadDataFailed, which write into the PageStore and switch the load-more helper's state. page
 * and iLoadMore stay null until attach runs, so the load methods need attach called first. Only
 * pageIndex copes with a null page.
 */
package app.lce;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.loadable.DataLoader;
import app.loadable.DefaultLceRequest;
import app.loadable.LceRequest;
import app.loadable.LoadResult;
import app.loadable.Request2;
import app.paging.PageStore;
import app.view2.StatefulView;

import kotlin.Unit;

import refresh.RefreshView;

/**
 * Default paging for LceFragment/LceActivity: a vertical list, pages of 20 from page 0, load more
 * at the end of the list. The view must also be a DataLoader, which runs the page requests.
 */
public final class DefaultLceDelegate<M> implements LceDelegate<M> {

    public final LceView<M> lceView;
    public RecyclerView.Adapter<?> adapter;
    public PageStore<M> page;
    public StatefulView iLoadMore;

    public DefaultLceDelegate(LceView<M> lceView) {
        this.lceView = lceView;
    }

    @Override
    public void attach(Context context) {
        RecyclerView recyclerView = lceView.requireRecyclerView();
        adapter = lceView.onCreateAdapter();
        page = lceView.onCreateIPage();
        // The layout manager and decoration come from the view, not from this delegate's own
        // onCreate methods. A null decoration adds nothing.
        recyclerView.setLayoutManager(lceView.onCreateLayoutManager(context));
        RecyclerView.ItemDecoration decoration = lceView.onCreateItemDecoration(context);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        iLoadMore = lceView.onCreateILoadMore();
        // The view's enableLoadMore is passed to setRefreshing. The load-more action calls the
        // view's onLoadMoreRequest, and the lambda returns Unit because runAction takes a Kotlin
        // function.
        iLoadMore.setRefreshing(lceView.enableLoadMore());
        iLoadMore.runAction(it -> {
            lceView.onLoadMoreRequest();
            return Unit.INSTANCE;
        });
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public PageStore<M> getPage() {
        return page;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return null;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    @Override
    public boolean goneLoadMoreView() {
        return false;
    }

    /**
     * Requests the page after the last stored one. The flags differ by entry point: load more
     * passes false, false, false, a pull refresh passes true, false, true, and an error-view retry
     * passes false, true, true. All three use page size 20 and start 0.
     */
    @Override
    public void onLoadMoreRequest(RefreshView refreshView) {
        ((DataLoader<?>) lceView).loadData(new DefaultLceRequest(page.nextPageIndex(), pageSize(), pageStart(), false, false, false));
    }

    /**
     * A pull always restarts from pageStart, which is 0, rather than from the current page.
     */
    @Override
    public void onRefreshViewPulled() {
        ((DataLoader<?>) lceView).loadData(new DefaultLceRequest(pageStart(), pageSize(), pageStart(), true, false, true));
    }

    @Override
    public void onLoadDataFailed(Throwable throwable, Request2 request, RefreshView refreshView) {
        throwable.printStackTrace();
        // A failed later page shows the load-more retry; a failed first page shows the error view.
        if (iLoadMore != null && request instanceof LceRequest && !((LceRequest) request).isFirstPage()) {
            iLoadMore.showDataView();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadDataSuccess(LoadResult loadResult, RefreshView refreshView) {
        LceRequest request = (LceRequest) loadResult.loadRequest;
        List<M> data = (List<M>) loadResult.data;
        // A null request, a first page or a reset replaces all stored data. Any other result is
        // stored at its own page index. For example, a load-more result for page 1 goes through
        // setPage.
        if (request == null || request.isFirstPage() || request.isResetData()) {
            page.setData(data);
        } else {
            page.setPage(data, request.pageIndex());
        }
        if (iLoadMore != null) {
            // On the last page, goneLoadMoreView (false here) is passed to setSwipeEnabled.
            // Otherwise showDataLoading is called so the next page can still be requested.
            if (page.isLastPage((LoadResult<List<M>>) loadResult)) {
                iLoadMore.setSwipeEnabled(goneLoadMoreView());
            } else {
                iLoadMore.showDataLoading();
            }
        }
    }

    @Override
    public void onErrorViewClicked() {
        ((DataLoader<?>) lceView).loadData(new DefaultLceRequest(pageStart(), pageSize(), pageStart(), false, true, true));
    }

    @Override
    public int pageIndex() {
        // Before attach, page is null and the start index 0 is reported instead.
        return page == null ? pageStart() : page.pageIndex();
    }

    @Override
    public int pageStart() {
        return 0;
    }

    @Override
    public int pageSize() {
        // Every request built here asks for 20 items per page.
        return 20;
    }
}
