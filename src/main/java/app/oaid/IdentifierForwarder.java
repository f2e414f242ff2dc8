/*
 * Wraps an OaidListener as the identifier SDK's listener. It passes each OnSupport call on to it
 * with the flag and supplier unchanged, and does nothing if the wrapped listener is null.
 */
package app.oaid;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;


public final class IdentifierForwarder implements IIdentifierListener {
    public final OaidListener listener;

    public IdentifierForwarder(OaidListener listener) {
        this.listener = listener;
    }

    @Override
    public final void OnSupport(boolean z, IdSupplier supplier) {
        OaidListener listener = this.listener;
        if (listener != null) {
            ((OaidListener) listener).OnSupport(z, supplier);
        }
    }
}
