/*
 * LiveData observer that passes each value unchanged, with its callback, to
 * VMActivity.invokeObserve when hostType is 0 and to VMFragment.invokeObserve for any other
 * hostType.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMActivity;
import com.solroto.base.vm.VMFragment;

import kotlin.jvm.functions.Function1;

public final class VmFragmentObserver implements Observer {
    public final int hostType;
    public final Function1 callback;

    public VmFragmentObserver(Function1 callback, int hostType) {
        this.hostType = hostType;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.hostType) {
            case 0:
                VMActivity.invokeObserve(this.callback, obj);
                return;
            default:
                VMFragment.invokeObserve(this.callback, obj);
                return;
        }
    }
}
