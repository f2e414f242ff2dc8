/*
 * Declares a callback with no arguments and no result, run through perform.
 */
package app.callback2;

public interface Action {
    void perform();
}
