/*
 * Callback contract that reports an integer state along with whether it changed.
 */
package app.callback3;

public interface OnStateChangeListener {
    void onStateChanged(int state, boolean changed);
}
