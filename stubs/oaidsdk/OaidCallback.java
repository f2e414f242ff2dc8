// Stand-in for the OAID helper library's result callback (package oaidsdk), which the ad SDK's device-id code
// (device.oaid.OaidHelper, ContextOaidCallback) calls and no registry here serves. Written from those callers.
package oaidsdk;

public interface OaidCallback {

    void onOaidResult(String oaid, boolean limitTracking);

    void onOaidError();
}
