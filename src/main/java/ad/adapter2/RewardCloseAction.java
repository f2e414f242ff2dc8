/*
 * Kotlin no-argument function that, when invoked, sends event code 7 to the wrapper's mediation
 * listener if one is set and returns Unit.
 */
package ad.adapter2;

import com.qq.e.comm.adevent.ADListener;

import app.clean.handler.AdEventUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardCloseAction extends Lambda implements Function0 {
    public final NativeExpressAdWrapper adapter;

    public RewardCloseAction(NativeExpressAdWrapper nativeExpressAdWrapper) {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
        this.adapter = nativeExpressAdWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ADListener aDListener = this.adapter.adListener;
        if (aDListener != null) {
            AdEventUtils.showEvent(7, aDListener);
        }
        return Unit.INSTANCE;
    }
}
