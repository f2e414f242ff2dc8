/*
 * Declares a callback that receives one int result through accept.
 */
package app.callback2;

public interface IntCallback {
    void accept(int result);
}
