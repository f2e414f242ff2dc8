package style;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * How a base activity's toolbar is put into the view hierarchy.
 * DEFAULT puts it above the content; IMMERSIVE lays it over the content, which then draws under
 * the toolbar and the status bar.
 */
public enum ToolbarStyle {
    DEFAULT,
    IMMERSIVE;

    /**
     * Adds the toolbar to the activity's content frame, topMargin pixels below its top. A null
     * toolbar leaves the content as it is.
     */
    public void attach(Activity activity, View toolbar, int topMargin) {
        if (toolbar == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (this == IMMERSIVE) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            content.addView(toolbar, params);
            return;
        }
        // DEFAULT: a vertical column of toolbar and the content view that was set before.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParams.topMargin = topMargin;
        column.addView(toolbar, toolbarParams);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
