package app.paging;

import java.util.List;

import app.loadable.LoadResult;

/**
 * A page store whose pages have no fixed size: paging ends on the first empty page rather than on
 * a short one.
 */
public abstract class NotFixedSizePage<M> implements PageStore<M> {

    public int pageIndex;
    public boolean noMoreData;

    @Override
    public boolean isLastPage(LoadResult<List<M>> result) {
        if (result.data == null || result.data.isEmpty()) {
            noMoreData = true;
        }
        return noMoreData;
    }

    @Override
    public int nextPageIndex() {
        return pageIndex + 1;
    }

    @Override
    public int pageIndex() {
        return pageIndex;
    }
}
