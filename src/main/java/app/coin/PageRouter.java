package app.coin;

import android.app.Activity;
import android.content.Intent;

import androidx.core.os.BundleKt;

import com.solroto.methodchannel.MethodChannel;
import com.spring.work2.ui.h5.Work2PlateActivity;
import com.spring.work2.ui.h5.Work2ScratchActivity;
import com.spring.work2.ui.withdraw.WorkWithdrawActivity;

import java.util.Arrays;

import kotlin.Pair;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the plate, scratch and withdraw screens from a Fragment. All three follow the same steps
 * and differ only in the target activity.
 */
public final class PageRouter {
    public static final PageRouter INSTANCE = null;

    public static final MethodChannel weatherChannel = new MethodChannel("weather");

    public static final void openPlatePage(Fragment baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        // The pair array is empty, so the Intent carries an empty Bundle of extras.
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        // The activity taken from the Fragment is the Intent's context. The launch itself goes
        // back through the Fragment, not the activity.
        Activity activity = baseView.getActivity();
        Intent intent = new Intent(activity, (Class<?>) Work2PlateActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        baseView.startActivity(intent, null);
    }

    public static final void openScratchPage(Fragment baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        Activity activity = baseView.getActivity();
        Intent intent = new Intent(activity, (Class<?>) Work2ScratchActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        baseView.startActivity(intent, null);
    }

    public static final void openWithdrawPage(Fragment baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        Activity activity = baseView.getActivity();
        Intent intent = new Intent(activity, (Class<?>) WorkWithdrawActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        baseView.startActivity(intent, null);
    }
}
