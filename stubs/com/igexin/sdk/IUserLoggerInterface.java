// Stand-in for the Getui push SDK's com.igexin.sdk.IUserLoggerInterface (com.getui), which the
// registry here does not serve. The SDK's log sink; push is not available here, so nothing logs to it.
package com.igexin.sdk;

public interface IUserLoggerInterface {

    void log(String message);
}
