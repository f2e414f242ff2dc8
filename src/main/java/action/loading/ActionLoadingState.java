/*
 * Immutable, serializable flag telling whether an action is running, with shared loading and
 * notLoading instances; equality and hash depend on the flag alone.
 */
package action.loading;

import java.io.Serializable;

public final class ActionLoadingState implements Serializable {

    /**
     * 操作加载中 ActionLoadingState = ActionLoading
     */
    public static final ActionLoadingState
            loading = new ActionLoadingState(true),
            notLoading = new ActionLoadingState(false);

    public final boolean isLoading;

    public ActionLoadingState(boolean loading) {
        super();
        this.isLoading = loading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionLoadingState)) return false;

        ActionLoadingState that = (ActionLoadingState) o;

        if (isLoading != that.isLoading) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for loading and 0 otherwise, so states that are equal also hash alike, as
        // equals requires.
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionLoading")
                .append("(isLoading=").append(isLoading)
                .append(")")
                .toString();
    }
}
