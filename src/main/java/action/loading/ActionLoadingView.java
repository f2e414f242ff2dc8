/*
 * Callback pair that shows or hides an action's loading indicator.
 */
package action.loading;

/**
 * 操作加载中的视图
 *
 */
public interface ActionLoadingView {

    void showActionLoading();
    void hideActionLoading();

}
