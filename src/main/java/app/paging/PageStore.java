/*
 * Contract for page-keyed list storage: writing whole data or single pages, deciding from a load
 * result whether paging ends, and reporting page positions.
 */
package app.paging;

import java.util.List;

import app.loadable.LoadResult;

public interface PageStore<M> {

    void setData(List<? extends M> data);
    void setPage(List<? extends M> data, int page);

    boolean isLastPage(LoadResult<List<M>> result);

    /**
     * 下一页
     * @return 下一页的页索引
     */
    int nextPageIndex();

    /**
     * 当前页索引。
     */
    int pageIndex();
    int pageSize();

    /**
     * 页的起始页索引
     */
    int pageStart();

}
