package refresh;

/**
 * Pull-to-refresh contract of a screen: whether pulling is allowed, and what a pull does.
 */
public interface RefreshCallback {

    boolean enableRefresh();

    void onRefreshViewPulled();
}
