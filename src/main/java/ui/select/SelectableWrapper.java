package ui.select;

import androidx.annotation.NonNull;

import listener.SelectListener;

import ui.select.OooO00o_2;

public class SelectableWrapper implements Selectable, OooO00o_2 {

    public Selectable delegate;

    public SelectableWrapper(OooO00o_2 pi,Selectable delegate) {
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
    public void addListener(@NonNull SelectListener listener) {
        delegate.addListener(listener);
    }
}
