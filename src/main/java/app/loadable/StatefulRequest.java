/*
 * Request that also says which loading indicators to show.
 */
package app.loadable;

/**
 * 刷新、加载 状态。指示数据加载时页面的状态。
 *
 */
public interface StatefulRequest extends Request2 {

    boolean showRefreshLoading();

    boolean showDataLoading();

    int defaultPage = 0;

}
