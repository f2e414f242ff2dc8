// Stand-in for DSBridge-Android's wendu.dsbridge.OnReturnValue (com.github.wendux:DSBridge-Android,
// served only from jitpack, not from the registry here). Receives what a page's JS handler
// returns to DWebView.callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
