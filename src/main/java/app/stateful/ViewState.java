package app.stateful;

/**
 * State of a screen's data view: kind 1 loading, 2 showing data, 3 error (with its message).
 */
public final class ViewState {

    public static final ViewState loading = new ViewState(1, null);
    public static final ViewState success = new ViewState(2, null);

    public final int kind;
    public final String error;

    public ViewState(int kind, String error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ViewState(kind=" + kind + ", error=" + error + ")";
    }
}
