package app.loadable;

/**
 * A paged request: it adds page index, page size and a reset flag to the loading flags.
 */
public interface LceRequest extends StatefulRequest {

    /**
     * 页索引
     */
    int pageIndex();
    /**
     * 页大小
     */
    int pageSize();
    /**
     * 重置之前的数据。
     * @return 是否清空数据
     */
    boolean isResetData();
    /**
     * 是否是首页
     */
    boolean isFirstPage();

}
