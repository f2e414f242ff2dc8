package toolbar;

import android.view.View;

import style.ToolbarStyle;

/**
 * Toolbar contract of the kit's base activity: the toolbar view (null for none), how it is
 * attached, and its top margin.
 */
public interface NetPingManager {

    View createToolbar();

    ToolbarStyle attachStyle();

    int toolbarTopMargin();
}
