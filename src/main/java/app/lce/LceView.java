package app.lce;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.paging.PageStore;
import app.view2.StatefulView;

/**
 * A paged list screen (loading / content / error): it supplies the list, its adapter, layout and
 * paging store, and takes the merged items of all loaded pages.
 */
public interface LceView<M> {

    LceDelegate<M> getLceDelegate();

    RecyclerView requireRecyclerView();

    RecyclerView.Adapter<?> onCreateAdapter();

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    StatefulView onCreateILoadMore();

    PageStore<M> onCreateIPage();

    /** Shows the items of every loaded page, in page order. */
    void setAdapterData(List<? extends M> data);

    boolean enableLoadMore();

    boolean goneLoadMoreView();

    void onLoadMoreRequest();

    int pageIndex();

    int pageStart();

    int pageSize();
}
