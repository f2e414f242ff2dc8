/*
 * A Runnable that updates one position in either a PhoneThinActivity or a PayEnvironmentFragment,
 * with type and target set together by whichever constructor was used. For the activity it calls a
 * static handler; for the fragment it asks the fragment's adapter to update the item at that
 * position.
 */
package app.clean.listeners;

import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;

import app.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredUpdateRunnable implements Runnable {
    // 0 targets a PhoneThinActivity, 1 a PayEnvironmentFragment.
    public final int type;
    public final Object target;
    /**
     * Kept as a long, but the fragment branch narrows it with a plain int cast, which keeps only
     * the low 32 bits.
     */
    public final long position;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PhoneThinActivity.onDeferredUpdate((PhoneThinActivity) this.target, this.position);
                return;
            default:
                PayEnvironmentFragment payEnvironmentFragment = (PayEnvironmentFragment) this.target;
                long j = this.position;
                // Kotlin's null check throws a NullPointerException here if target is null, before
                // the adapter is touched.
                Intrinsics.checkNotNullParameter(payEnvironmentFragment, StringDecoder.decode(""));
                payEnvironmentFragment.getMAdapter().updateItemSafe((int) j);
                return;
        }
    }

    public DeferredUpdateRunnable(PhoneThinActivity activity, long id) {
        this.type = 0;
        this.target = activity;
        this.position = id;
    }

    public DeferredUpdateRunnable(PayEnvironmentFragment fragment, long id) {
        this.type = 1;
        this.target = fragment;
        this.position = id;
    }
}
