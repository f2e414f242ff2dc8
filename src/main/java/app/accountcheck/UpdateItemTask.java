/*
 * Holds a fragment and an item position, and when run asks the fragment's adapter to refresh that
 * one item. Every action value, including 0, takes the same path.
 */
package app.accountcheck;

import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;

/**
 * Runnable that refreshes one item of the account-detection adapter.
 */
public final class UpdateItemTask implements Runnable {
    public final AccountDetectionFragment fragment;
    
    // Item position in the adapter.
    public final long position;
    
    public UpdateItemTask(AccountDetectionFragment fragment, long position, int action) {
        this.action = action;
        this.fragment = fragment;
        this.position = position;
    }

    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
            default: {
                // getMAdapter may return null, and the refresh is then skipped without error.
                AccountDetectionAdapter adapter = this.fragment.getMAdapter();
                if (adapter != null) {
                    // The long position is narrowed to int, so values above Integer.MAX_VALUE
                    // would wrap.
                    adapter.updateItemSafe((int)this.position);
                }
                break;
            }
        }

    }
}
