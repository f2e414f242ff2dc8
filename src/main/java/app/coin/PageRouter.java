package app.coin;

import android.app.Activity;
import android.content.Intent;

import androidx.core.os.BundleKt;

import com.solroto.methodchannel.MethodChannel;
import com.spring.work2.ui.h5.Work2PlateActivity;
import com.spring.work2.ui.h5.Work2ScratchActivity;
import com.spring.work2.ui.withdraw.WorkWithdrawActivity;

import java.util.Arrays;

import corelib.Pair;

import screen.ActivityLauncher;
import screen.Placement;

import ad.bidding.Intrinsics;

/**
 * Opens the plate, scratch and withdraw screens from a Placement. All three follow the same steps
 * and differ only in the target activity.
 */
public final class PageRouter {
    public static final PageRouter INSTANCE = null;

    public static final MethodChannel weatherChannel = new MethodChannel("weather");

    public static final void openPlatePage(Placement baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        // The pair array is empty, so the Intent carries an empty Bundle of extras.
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        // The activity taken from the Placement is the Intent's context. The launch itself goes
        // back through the Placement, not the activity.
        Activity activity = ActivityLauncher.getActivity(baseView);
        Intent intent = new Intent(activity, (Class<?>) Work2PlateActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        ActivityLauncher.startActivity(baseView, intent, null);
    }

    public static final void openScratchPage(Placement baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        Activity activity = ActivityLauncher.getActivity(baseView);
        Intent intent = new Intent(activity, (Class<?>) Work2ScratchActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        ActivityLauncher.startActivity(baseView, intent, null);
    }

    public static final void openWithdrawPage(Placement baseView) {
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Pair<String, ? extends Object>[] pairs = new Pair[0];
        Activity activity = ActivityLauncher.getActivity(baseView);
        Intent intent = new Intent(activity, (Class<?>) WorkWithdrawActivity.class);
        intent.putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, pairs.length)));
        ActivityLauncher.startActivity(baseView, intent, null);
    }
}
