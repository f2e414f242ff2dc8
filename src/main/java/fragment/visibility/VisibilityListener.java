/*
 * Callbacks for a fragment's own and its parent's visibility changes.
 */
package fragment.visibility;

public interface VisibilityListener {
    void onUserVisibilityChanged(boolean isVisible);

    void onParentUserVisibilityChanged(boolean parentIsVisible);
}
