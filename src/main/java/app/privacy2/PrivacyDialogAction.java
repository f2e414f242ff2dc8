/*
 * Deferred action that shows a SecondDialogFragment with the given message when invoked. On agree,
 * AgreeAction saves consent first and then calls onAgree. On disagree, onDisagree is called
 * directly and nothing is stored. The dialog is shown through the activity's support
 * FragmentManager.
 */
package app.privacy2;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.ixnovik.privacy.ui.SecondDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogAction extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final String message;
    public final Function0<Unit> onAgree;
    public final Function0<Unit> onDisagree;

    @Override
    public Object invoke() {
        final SecondDialogFragment secondDialogFragment = new SecondDialogFragment();
        // The message reaches the fragment under the argument key "contentMsg".
        secondDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("contentMsg", message)));
        secondDialogFragment.setMOnAgree(new AgreeAction(onAgree));
        // Not wrapped, so disagreeing leaves the stored consent flag unchanged.
        secondDialogFragment.setMOnDisagree(onDisagree);
        secondDialogFragment.show(activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }

    public PrivacyDialogAction(FragmentActivity activity,
                               String message,
                               Function0<Unit> onAgree,
                               Function0<Unit> onDisagree) {
        super(0);
        this.activity = activity;
        this.message = message;
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
    }
}
