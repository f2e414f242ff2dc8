/*
 * Placeholder PageStore whose reads return its public fields or zero, and whose writes record the
 * page index and then throw NullPointerException.
 */
package app.paging;

import java.util.List;

import app.loadable.LoadResult;

public final class StubPageStore<M> implements PageStore<M> {

    public int currentPage;
    public int nextIndex;
    public boolean hasMore;


    @Override
    public void setData(List<? extends M> data) {
        currentPage = 0;
        // 存根实现，不支持写入数据
        throw new NullPointerException();
    }

    @Override
    public void setPage(List<? extends M> data, int page) {
        // currentPage is updated before the throw, so pageIndex reports this page even though no
        // data was stored.
        currentPage = page;
        throw new NullPointerException();
    }

    @Override
    public boolean isLastPage(LoadResult<List<M>> loadResult) {

        return hasMore;
    }

    @Override
    public int nextPageIndex() {
        return nextIndex;
    }

    @Override
    public int pageIndex() {
        return currentPage;
    }

    @Override
    public int pageSize() {
        return 0;
    }

    @Override
    public int pageStart() {
        return 0;
    }
}
