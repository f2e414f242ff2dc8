/*
 * Immutable StatefulRequest holding the two indicator flags, with preset refreshingState and
 * dataLoadingState instances.
 */
package app.loadable;

/**
 * 默认实现，通用 View 默认实现
 *
 */
public final class DefaultStatefulRequest implements StatefulRequest {

    public static final Defaults defaults = new Defaults();

    /* 预定义的几个常用实例 */

    public static final DefaultStatefulRequest
            refreshingState = new DefaultStatefulRequest(true, false, 2),
            dataLoadingState = new DefaultStatefulRequest(false, true, 1);

    /**
     * 是否需要显示刷新视图。
     */
    public final boolean showRefreshLoading;
    /**
     * 是否显示数据加载视图。
     */
    public final boolean showDataLoading;

    /**
     * Bit 1 of defaults forces the refresh flag to false and bit 2 the loading flag;
     * refreshingState passes (true, false, 2), giving refresh true and loading false, and
     * dataLoadingState passes (false, true, 1), giving refresh false and loading true.
     */
    public DefaultStatefulRequest(
            boolean refresh /*= false*/,
            boolean loading /*= false*/,
            int defaults
    ) {
        // defaults 中置位的参数取默认值 false
        this.showRefreshLoading = (defaults & 1) != 0 ? false : refresh;
        this.showDataLoading = (defaults & 2) != 0 ? false : loading;
    }

    /**
     * equals is not overridden, so two requests with identical flags are unequal unless they are
     * the same instance.
     */
    @Override
    public boolean showRefreshLoading() {
        return showRefreshLoading;
    }

    @Override
    public boolean showDataLoading() {
        return showDataLoading;
    }

    @Override
    public String toString() {
        return new StringBuilder("DefaultStatefulRequest(")
                .append("showRefreshLoading=").append(showRefreshLoading)
                .append(", ")
                .append("showDataLoading=").append(showDataLoading)
                .append(")")
                .toString();
    }

    /**
     * 伴生对象
     */
    public static final class Defaults {

    }

}
