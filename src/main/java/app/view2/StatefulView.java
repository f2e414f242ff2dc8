package app.view2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 业务场景中的视图层接口
 */
public interface StatefulView {

    /* 操作视图 */

    // 显示数据加载中
    void showDataLoading();

    /**
     * 显示数据界面
     */
    void showDataView();

    /**
     * 设置下拉刷新的加载状态
     */
    void setRefreshing(boolean loading);

    /**
     * 执行视图层操作
     */
    void runAction(Function1<? super StatefulView, Unit> action);

    /**
     * 设置下拉刷新是否可用
     * @param enabled true/false
     */
    void setSwipeEnabled(boolean enabled);

}
