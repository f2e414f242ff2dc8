/*
 * Tracks one fragment's user visibility and reports changes. A listener is notified for the
 * fragment itself. Optionally, direct child fragments that implement VisibilityListener are told
 * the parent's new state. The constructor rejects null arguments through Kotlin's null checks.
 * visible starts false, so the first call only has an effect when it passes true.
 */
package fragment.visibility;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringDecoder;

/**
 * Helper class for Fragment that provides ability to know when the user visibility of the Fragment
 * changes.
 */
public final class VisibilityDelegate {

    public final Fragment fragment;
    public final VisibilityListener listener;

    public boolean initialized;

    public boolean visible;

    public VisibilityDelegate(Fragment fragment, VisibilityListener listener) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.fragment = fragment;
        this.listener = listener;
        this.initialized = true;
    }

    /**
     * Does nothing unless the state actually changes. For example, with visible false, calls with
     * false are ignored, a call with true notifies, and a second call with true is ignored.
     */
    public final void updateUserVisible(boolean notifyVisibility, boolean dispatchChildren) {
        if (this.visible != notifyVisibility) {
            // Updated before notifying, so a listener that reads the delegate already sees the new
            // value.
            this.visible = notifyVisibility;
            this.listener.onUserVisibilityChanged(notifyVisibility);
            // The fragment must be added before its child fragment manager is used, because
            // getChildFragmentManager throws on an unattached fragment; otherwise only the
            // fragment's own listener hears the change.
            if (dispatchChildren && this.fragment.isAdded()) {
                Iterable fragments =
                        this.fragment.getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments,
                        StringDecoder.decode(""));
                // Only direct children are reached; a child that should pass the state further
                // down must do so in its own onParentUserVisibilityChanged.
                for (Object child : fragments) {
                    VisibilityListener visibilityListener;
                    if (child instanceof VisibilityListener) {
                        visibilityListener = (VisibilityListener) child;
                    } else {
                        visibilityListener = null;
                    }
                    if (visibilityListener != null) {
                        visibilityListener.onParentUserVisibilityChanged(this.visible);
                    }
                }
            }
        }
    }
}
