package refresh;

/**
 * Something that shows pull-to-refresh progress: refreshing, then finished (successfully or not).
 */
public interface RefreshLayout {

    void showRefreshing();

    void finishRefresh(boolean success);
}
