package placement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content contract of the kit's base screens (activity, fragment, dialog fragment): the layout to
 * inflate and how the content view is made from it.
 */
public interface Placement {

    int layoutId();

    View createContentView(LayoutInflater inflater, ViewGroup parent);
}
