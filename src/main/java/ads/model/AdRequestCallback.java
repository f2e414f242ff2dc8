/*
 * Reports a request's outcome: onFail carries a message string, and onSuccess carries nothing.
 */
package ads.model;

public interface AdRequestCallback {
    void onFail(String s);
    void onSuccess();
}
