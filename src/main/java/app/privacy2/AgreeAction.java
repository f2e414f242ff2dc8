/*
 * Zero-argument action that saves the user's protocol consent by setting CacheStore's
 * userClickProtocol to true, then runs the wrapped callback. PrivacyDialogAction uses it as the
 * dialog's agree handler.
 */
package app.privacy2;

import app.core2.CacheStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AgreeAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        CacheStore.userClickProtocol.setValue(CacheStore.instance,
                CacheStore.delegates[2], true);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public AgreeAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
