/*
 * Keeps each loaded page in a SparseArray keyed by page index. After every write it rebuilds one
 * flat items list in ascending key order and hands it to the LceView. setData clears the pages and
 * restarts at start, and setPage stores one page and makes it current.
 */
package app.paging;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.lce.LceView;

import app.loadable.LoadResult;
import app.loadable.LceRequest;

/**
 * 按页保存数据，并把合并后的数据设置给适配器。
 *
 */
public final class DefaultPageStore<M> implements PageStore<M> {

    public final LceView<M> adapter;
    public final int size;
    public final int start ;
    /**
     * 当前页
     */
    public int index;
    public final SparseArray<List<M>> pages;
    /**
     * 最终数据。
     */
    public final List<M> items;

    public DefaultPageStore(LceView<M> adapter, int size, int start) {
        this.adapter = adapter;
        this.size = size;
        this.start = start;
        this.index = start;
        this.pages = new SparseArray<>();
        this.items = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(List<? extends M> data) {
        index = start;
        pages.clear();
        pages.put(start, data == null ? Collections.<M>emptyList() : (List<M>) data);

        refreshAdapter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPage(List<? extends M> data, int pageIndex) {
        index = pageIndex;
        // Writing an existing key overwrites that page, so reloading page 2 does not duplicate its
        // items.
        pages.put(pageIndex, data == null ? Collections.<M>emptyList() : (List<M>) data);

        refreshAdapter();
    }

    /**
     * 是否是最后一页的逻辑判断。这里默认 数据列表项少于 pageSize 则是 最后一页。
     */
    @Override
    public boolean isLastPage(LoadResult<List<M>> result) {
        // The request must be a non-null LceRequest, or requireNonNull or the cast throws; with
        // pageSize 20, a page of 7 items or null data counts as the last page.
        final LceRequest lceRequest = (LceRequest) Objects.requireNonNull(result.loadRequest);
        final List<M> data = (result.data);
        return (data != null ?
                data : Collections.<M>emptyList())
                .size() < lceRequest.pageSize();
    }

    @Override
    public int nextPageIndex() {
        List<M> ms = pages.get(index);
        // A missing or empty current page repeats its index so the next load retries it; a filled
        // page 2 gives 3, while an empty page 3 gives 3.
        if (ms == null || ms.isEmpty()) {
            return index;
        } else {
            return index + 1;
        }
    }

    public final void refreshAdapter() {
        items.clear();
        SparseArray<List<M>> ps = this.pages;
        int size = ps.size();

        for (int i = 0; i < size; i++) {
            int key = ps.keyAt(i);
            List<M> valueAt = ps.valueAt(i);
            items.addAll(valueAt);
        }
        adapter.setAdapterData(items);
    }

    /**
     * 当前页
     */
    @Override
    public int pageIndex() {
        return index;
    }

    @Override
    public int pageSize() {
        return size;
    }

    @Override
    public int pageStart() {
        return start;
    }
}
