/*
 * Immutable paging request carrying page index, page size and first-page index, plus three flags:
 * show the refresh indicator, show the data-loading indicator, and reset earlier data. The getters
 * serve LceRequest, and isFirstPage compares the index with pageStart. equals and hashCode cover
 * all six fields, so equal requests hash alike.
 */
package app.loadable;

public final class DefaultLceRequest implements LceRequest {

    /**
     * 页索引
     */
    public final int pageIndex;
    /**
     * 页大小
     */
    public final int pageSize;
    /**
     * 第一页页索引
     */
    public final int pageStart;
    /**
     * 是否显示 刷新加载视图
     */
    public final boolean refreshLoading;
    /**
     * 是否显示 数据加载视图
     */
    public final boolean dataLoading;
    /**
     * 是否重置数据
     */
    public final boolean resetData;

    public DefaultLceRequest(
            int pageIndex,
            int pageSize,
            int pageStart,
            boolean refreshLoading/* = false*/,
            boolean dataLoading /*= false*/,
            boolean resetData /*= false*/
    ) {
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.pageStart = pageStart;
        this.refreshLoading = refreshLoading;
        this.dataLoading = dataLoading;
        this.resetData = resetData;
    }

    /**
     * Bits 0x08, 0x10 and 0x20 of defaults force refreshLoading, dataLoading and resetData to
     * false, and other bits are ignored; for example, defaults 0x18 with all three flags true
     * yields refresh false, data false and reset true.
     */
    public DefaultLceRequest(
            int pageIndex,
            int pageSize,
            int pageStart,
            boolean refreshLoading,
            boolean dataLoading,
            boolean resetData,
            int defaults
    ) {
        // defaults 中置位的参数取默认值 false
        this(pageIndex, pageSize, pageStart,
                (defaults & 8) != 0 ? false : refreshLoading,
                (defaults & 0x10) != 0 ? false : dataLoading,
                (defaults & 0x20) != 0 ? false : resetData);
    }

    public int getPageStart() {
        return pageStart;
    }

    @Override
    public boolean isFirstPage() {
        // True when the index equals the configured first page; with pageStart 1 and pageIndex 1
        // this is true, while with pageStart 0 page 1 is not first.
        return pageIndex() == getPageStart();
    }

    @Override
    public boolean isResetData() {
        return resetData;
    }

    @Override
    public boolean showRefreshLoading() {
        return refreshLoading;
    }

    @Override
    public boolean showDataLoading() {
        return dataLoading;
    }

    @Override
    public int pageIndex() {
        return pageIndex;
    }
    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another DefaultLceRequest can match, so a different LceRequest implementation
        // holding the same values is unequal.
        if (!(o instanceof DefaultLceRequest)) return false;

        DefaultLceRequest lceRequestImpl = (DefaultLceRequest) o;

        if (pageIndex != lceRequestImpl.pageIndex) return false;
        if (pageSize != lceRequestImpl.pageSize) return false;
        if (pageStart != lceRequestImpl.pageStart) return false;
        if (refreshLoading != lceRequestImpl.refreshLoading) return false;
        if (dataLoading != lceRequestImpl.dataLoading) return false;
        if (resetData != lceRequestImpl.resetData) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order with the 31 multiplier, booleans counted as 1 or
        // 0; int overflow simply wraps.
        int result = pageIndex;
        result = 31 * result + pageSize;
        result = 31 * result + pageStart;
        result = 31 * result + (refreshLoading ? 1 : 0);
        result = 31 * result + (dataLoading ? 1 : 0);
        result = 31 * result + (resetData ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        // Labels the flags by their getter names, showRefreshLoading and showDataLoading, rather
        // than by their field names.
        return new StringBuilder("DefaultLceRequest(")
                .append("pageIndex=").append(pageIndex)

                .append(", ")
                .append("pageSize=").append(pageSize)

                .append(", ")
                .append("pageStart=").append(pageStart)

                .append(", ")
                .append("showRefreshLoading=").append(refreshLoading)

                .append(", ")
                .append("showDataLoading=").append(dataLoading)

                .append(", ")
                .append("resetData=").append(resetData)

                .append(")")
                .toString();
    }


}
