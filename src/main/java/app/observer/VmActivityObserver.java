/*
 * LiveData observer that forwards each LoadResult, with its two callbacks, to the
 * invokeObserveResult of the host class chosen by hostType.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMActivity;
import com.solroto.base.vm.VMDialogFragment;
import com.solroto.base.vm.VMFragment;

import app.loadable.LoadResult;

import kotlin.jvm.functions.Function1;

public final class VmActivityObserver implements Observer {
    public final int hostType;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    public VmActivityObserver(Function1 primaryCallback, Function1 secondaryCallback, int hostType) {
        this.hostType = hostType;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 selects VMActivity, 1 selects VMDialogFragment, and any other value selects
        // VMFragment. Each value is cast to LoadResult, so a value of another type throws
        // ClassCastException.
        switch (this.hostType) {
            case 0:
                VMActivity.invokeObserveResult(this.primaryCallback, this.secondaryCallback, (LoadResult) obj);
                return;
            case 1:
                VMDialogFragment.invokeObserveResult(this.primaryCallback, this.secondaryCallback, (LoadResult) obj);
                return;
            default:
                VMFragment.invokeObserveResult(this.primaryCallback, this.secondaryCallback, (LoadResult) obj);
                return;
        }
    }
}
