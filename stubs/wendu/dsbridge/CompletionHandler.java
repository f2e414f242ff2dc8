// Stand-in for DSBridge-Android's wendu.dsbridge.CompletionHandler (com.github.wendux:DSBridge-Android,
// served only from jitpack, not from the registry here). Handed to an asynchronous JS-bridge
// method, which completes the page's call through it. Written from the app's calls.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Completes the call with a value. */
    void complete(T retValue);

    /** Completes the call without a value. */
    void complete();
}
