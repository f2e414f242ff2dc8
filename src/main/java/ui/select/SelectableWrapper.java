package ui.select;

import androidx.annotation.NonNull;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import me.majiajie.pagerbottomtabstrip.internal.BottomLayoutController;

/**
 * Exposes a Selectable through this type by forwarding every call to a delegate. The
 * BottomLayoutController passed to the constructor is not stored.
 */
public class SelectableWrapper implements Selectable, BottomLayoutController {

    /**
     * Public and reassignable; a null delegate makes every forwarded call throw
     * NullPointerException.
     */
    public Selectable delegate;

    public SelectableWrapper(BottomLayoutController pi,Selectable delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getSelected() {
        return delegate.getSelected();
    }

    @Override
    public void setSelect(int pos) {
        delegate.setSelect(pos);
    }

    @Override
    public void addListener(@NonNull OnTabItemSelectedListener listener) {
        delegate.addListener(listener);
    }
}
