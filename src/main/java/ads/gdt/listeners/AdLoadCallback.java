/*
 * Callback contract that reports loaded native ad items, or an error code and message.
 */
package ads.gdt.listeners;

import ad.base.NativeAdItem;

public interface AdLoadCallback {
    void notifyLoaded(NativeAdItem... items);
    void notifyError(String code, String message);
}
