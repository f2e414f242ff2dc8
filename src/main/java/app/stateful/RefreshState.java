package app.stateful;

/**
 * State of pull-to-refresh: refreshing while a refresh runs, then finished with success or not.
 */
public final class RefreshState {

    public static final RefreshState loading = new RefreshState(true, false);

    public final boolean refreshing;
    public final boolean success;

    public RefreshState(boolean refreshing, boolean success) {
        this.refreshing = refreshing;
        this.success = success;
    }

    @Override
    public String toString() {
        return "RefreshState(refreshing=" + refreshing + ", success=" + success + ")";
    }
}
