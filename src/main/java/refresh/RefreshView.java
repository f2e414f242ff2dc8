package refresh;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the container that gives its content pull-to-refresh, and shows the refresh progress.
 */
public interface RefreshView extends RefreshLayout {

    /** The container the content goes into. */
    ViewGroup getView();

    void setEnabled(boolean enabled);

    /** Called with this view when the user pulls to refresh. */
    void setOnRefreshPulled(Function1<? super RefreshView, Unit> listener);
}
