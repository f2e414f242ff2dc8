/*
 * Saves protocol consent by setting CacheStore's userClickProtocol to true before running the
 * wrapped callback. It does the same as AgreeAction.
 */
package app.privacy2;

import app.core2.CacheStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ConfirmAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        CacheStore.userClickProtocol.setValue(CacheStore.instance,
                CacheStore.delegates[2], true);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public ConfirmAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
