/*
 * Observer that forwards each received value to one target: the constructor overload chosen fixes
 * kind, and onChanged casts the value to match. ViewState values become StatefulScreen calls, and
 * ActionLoadingState values become show or hide calls on an ActionLoadingView. A null target turns
 * those calls into no-ops.
 */
package action.loading;

import androidx.lifecycle.Observer;

import app.stateful.StatefulScreen;
import app.stateful.ViewState;

/**
 * 观察者：根据收到的状态调用 {@link ActionLoadingView} 或 {@link StatefulScreen}。
 *
 */
public final class FileCleanPresenter implements Observer {

    public final int kind;

    /**
     * kind 为 0 时是 ActionLoadingView，为 1 时是 StatefulScreen，可以为 null。
     */
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 1:
                // The value must be a ViewState here, or the cast throws ClassCastException;
                // ViewState kinds other than 1, 2 and 3 are ignored.
                final ViewState state = (ViewState) o;
                switch (state.kind) {
                    case 1:
                        if (target != null) ((StatefulScreen) target).showDataLoading();
                        break;
                    case 2:
                        if (target != null) ((StatefulScreen) target).showDataView();
                        break;
                    case 3:
                        if (target != null) ((StatefulScreen) target).showErrorView(state.error);
                        break;
                }
                break;

            case 0:
                final ActionLoadingState actionLoadingState = (ActionLoadingState) o;
                if (actionLoadingState.isLoading) {
                    if (target != null) ((ActionLoadingView) target).showActionLoading();
                } else if (target != null) {
                    ((ActionLoadingView) target).hideActionLoading();
                }
                break;
        }

    }

    public FileCleanPresenter(StatefulScreen target) {
        this.kind = 1;
        this.target = target;
    }

    public FileCleanPresenter(ActionLoadingView target) {
        this.kind = 0;
        this.target = target;
    }
}
