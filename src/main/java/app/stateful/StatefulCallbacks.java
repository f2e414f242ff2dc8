package app.stateful;

import refresh.RefreshLayout;

/**
 * What a stateful screen answers to besides its data states: refresh progress and a click on the
 * error view.
 */
public interface StatefulCallbacks extends RefreshLayout {

    void onErrorViewClicked();
}
