/*
 * Delivers a callback's stored result through BaseAdHandler.deliverResult while holding the lock
 * of the callback's dispatch handler, printing and absorbing any Throwable.
 */
package ad.bidding;

import ads.config2.AdSettingResult;

public final class DelayedInvoker implements Runnable {
    public final ResultCallback callback;
    public final AdSettingResult unitInfo;

    public DelayedInvoker(ResultCallback resultCallback, AdSettingResult settingResult) {
        this.callback = resultCallback;
        this.unitInfo = settingResult;
    }

    public final void run() {
        // Locking the handler serialises this delivery with any other code that synchronises on
        // the same handler object.
        synchronized (callback.dispatch.handler) {
            try {
                ResultCallback resultCallback = callback;
                BaseAdHandler.deliverResult(callback.dispatch.handler, unitInfo,
                        resultCallback.result, resultCallback.dispatch.requestId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
