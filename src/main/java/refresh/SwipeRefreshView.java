package refresh;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RefreshView on a SwipeRefreshLayout: the content goes inside the layout, and its spinner shows
 * the refresh progress.
 */
public final class SwipeRefreshView implements RefreshView {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshView(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public ViewGroup getView() {
        return layout;
    }

    @Override
    public void setEnabled(boolean enabled) {
        layout.setEnabled(enabled);
    }

    @Override
    public void setOnRefreshPulled(Function1<? super RefreshView, Unit> listener) {
        layout.setOnRefreshListener(() -> listener.invoke(this));
    }

    @Override
    public void showRefreshing() {
        layout.setRefreshing(true);
    }

    /** The spinner stops whether or not the refresh succeeded. */
    @Override
    public void finishRefresh(boolean success) {
        layout.setRefreshing(false);
    }
}
