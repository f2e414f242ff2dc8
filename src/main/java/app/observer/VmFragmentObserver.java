package app.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMActivity;
import com.solroto.base.vm.VMFragment;

import o0O0OO0.OooOo_2;

public final class VmFragmentObserver implements Observer {
    public final int hostType;
    public final OooOo_2 callback;

    public VmFragmentObserver(OooOo_2 callback, int hostType) {
        this.hostType = hostType;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 goes through VMActivity. Every other value goes through VMFragment, not just 1.
        switch (this.hostType) {
            case 0:
                VMActivity.dispatchValue(this.callback, obj);
                return;
            default:
                VMFragment.dispatchValue(this.callback, obj);
                return;
        }
    }
}
