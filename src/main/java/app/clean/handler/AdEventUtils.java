/*
 * Wraps an integer event code in an ADEvent and delivers it straight to the given ad listener.
 */
package app.clean.handler;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

public final class AdEventUtils {
    public static void showEvent(int eventCode, ADListener adListener) {
        ADEvent adEvent = new ADEvent(eventCode);
        adListener.onADEvent(adEvent);
    }
}
