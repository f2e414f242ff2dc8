/*
 * Runs the launch screen: it records a start time, then either shows a consent dialog or goes
 * straight to loading ads. Agreeing to the dialog requests permissions, and the permission result
 * leads to the same ad load; disagreeing closes the activity. The ad load runs two requests under
 * a ten-second timeout and reports events to FlashAdListener, whose close callback calls
 * jumpWhenCanClick. The canJumpImmediately flag, changed by onPause, onResume and
 * jumpWhenCanClick, holds the move back until the activity is in the foreground. start then either
 * just finishes for a hot launch or passes a step that opens MainActivity to the view model's
 * showWallpaper.
 */
package com.solroto.app.ui.flash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.BarParams;
import com.qq.e.R;
import com.solroto.app.databinding.ActivityFlashBinding;
import com.solroto.app.ui.main.MainActivity;
import com.solroto.base.binding.BindingActivity;
import com.ixnovik.privacy.ui.FirstDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ad.provider.AdLoadState;
import ad.provider.AdCallbackDispatcher;
import ad.provider.AdShowObserver;

import analytics.StatisticsManager;

import app.net2.AppUtils;

import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.gyf.immersionbar.ImmersionBar;


import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableTimeoutTimed;

import app.privacy2.AgreeAction;
import app.privacy2.PrivacyDialogAction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.schedulers.Schedulers;

import app.core2.CacheStore;

import ads.listener.BaseApplication;

import kotlin.text.StringsKt;

import app.util.StringDecoder;

public class FlashActivity extends BindingActivity<ActivityFlashBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Set true by onResume and by a deferred jumpWhenCanClick, cleared by onPause; it decides
     * between leaving now and waiting for the next onResume.
     */
    private boolean canJumpImmediately;
    /**
     * True when the launching intent carries the boolean extra; it picks the ad string pair and
     * whether start only finishes.
     */
    private boolean isHot;
    /**
     * Clock start for the elapsed times sent to StatisticsManager; package-visible so
     * FlashAdListener can read and reset it.
     */
    long startTime;
    /**
     * Resolved on the first getValue, using the activity's store and default factory through the
     * two getter functions.
     */
    private final Lazy viewModel$delegate;

    public FlashActivity() {
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FlashViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));
    }

    private final void checkPermissions() {
        // Asks for three permissions with request code 0; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}, 0);
    }

    private final FlashViewModel getViewModel() {
        return (FlashViewModel) this.viewModel$delegate.getValue();
    }

    private final void initView() {
        this.startTime = System.currentTimeMillis();
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Defaults to false when the extra is absent.
        this.isHot = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        // Applies a fixed set of system UI visibility flags to the decor view before any content
        // is shown.
        getWindow().getDecorView().setSystemUiVisibility(3334);
        CacheStore cacheStore = CacheStore.instance;
        Objects.requireNonNull(cacheStore);
        // The consent dialog appears only while the stored protocol flag is false; otherwise the
        // ad load starts at once.
        if (!(Boolean) CacheStore.userClickProtocol.getValue(cacheStore, CacheStore.delegates[2])) {
            String string = getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String insertedSecond = StringDecoder.decode("");
            String insertedFirst = StringDecoder.decode("");
            // The dialog body embeds the app name twice and the two inserted strings joined by one
            // character, then goes through the indent trimming below.
            String rawContent = StringDecoder.decode("") + string
                    + StringDecoder.decode("")
                    + insertedFirst + "\u53ca" + insertedSecond
                    + StringDecoder.decode("")
                    + string
                    + StringDecoder.decode("");
            Intrinsics.checkNotNullParameter(rawContent, "$this$trimIndent");
            Intrinsics.checkNotNullParameter(rawContent, "$this$replaceIndent");
            Intrinsics.checkNotNullParameter("", "newIndent");
            // Removes the common leading indent of the dialog text, like trimIndent()
            List<String> lines = StringsKt.lines(rawContent);
            // Only non-blank lines count toward the common indent, so blank lines with little or
            // no whitespace cannot pull the minimum down to zero.
            ArrayList<String> nonBlankLines = new ArrayList<>();
            for (String line : lines) {
                if (!StringsKt.isBlank(line)) {
                    nonBlankLines.add(line);
                }
            }
            ArrayList<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
            for (String line : nonBlankLines) {
                int length = line.length();
                int indent = 0;
                // Counts leading whitespace characters; -1 marks a line that is whitespace to its
                // end, which is then treated as indented by its full length.
                while (true) {
                    if (indent >= length) {
                        indent = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(indent))) {
                        break;
                    }
                    indent++;
                }
                if (indent == -1) {
                    indent = line.length();
                }
                indents.add(Integer.valueOf(indent));
            }
            Intrinsics.checkNotNullParameter(indents, "$this$minOrNull");
            Iterator<Integer> indentIterator = indents.iterator();
            Integer minIndent;
            // With no non-blank lines the minimum is null and falls back to 0 below, so nothing is
            // stripped.
            if (!indentIterator.hasNext()) {
                minIndent = null;
            } else {
                minIndent = indentIterator.next();
                while (indentIterator.hasNext()) {
                    Integer candidate = indentIterator.next();
                    if (minIndent.compareTo(candidate) > 0) {
                        minIndent = candidate;
                    }
                }
            }
            // Example: lines "", "  a", "    b", "" give indents 2 and 4, so the minimum is 2, the
            // blank first and last lines are dropped and the text becomes "a\n  b".
            int minCommonIndent;
            if (minIndent != null) {
                minCommonIndent = minIndent;
            } else {
                minCommonIndent = 0;
            }
            // Sized to the raw text length, which the trimmed and rejoined text cannot exceed.
            int capacity = lines.size() * 0 + rawContent.length();
            // Identity, so kept lines get no new indent once the common one is removed.
            Function1<String, String> indentFunction = s -> s;
            int lastIndex = CollectionsKt.getLastIndex(lines);
            ArrayList<String> trimmedLines = new ArrayList<>();
            int index = 0;
            for (String line : lines) {
                int nextIndex = index + 1;
                // The index only goes negative after int overflow, and throwIndexOverflow throws
                // in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String result = line;
                // A blank first or last line becomes null and is dropped; every other line keeps
                // its place and loses up to minCommonIndent leading characters.
                if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                    Intrinsics.checkNotNullParameter(line, "$this$drop");
                    if (minCommonIndent < 0) {
                        String message = "Requested character count " + minCommonIndent + " is less than zero.";
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Taking the smaller of line length and indent keeps substring in range for
                    // middle blank lines shorter than the common indent.
                    int startIndex = line.length();
                    if (minCommonIndent <= startIndex) {
                        startIndex = minCommonIndent;
                    }
                    String dropped = line.substring(startIndex);
                    Intrinsics.checkNotNullExpressionValue(dropped, "(this as java.lang.String).substring(startIndex)");
                    String indented = indentFunction.invoke(dropped);
                    if (indented != null) {
                        result = indented;
                    }
                } else {
                    result = null;
                }
                if (result != null) {
                    trimmedLines.add(result);
                }
                index = nextIndex;
            }
            StringBuilder builder = new StringBuilder(capacity);
            // Joins with newline separators; a limit of -1 means no truncation, so the "..."
            // marker is never added.
            CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
            String firstContent = builder.toString();
            Intrinsics.checkNotNullExpressionValue(firstContent, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
            String secondContent = StringDecoder.decode("");

            // Run when the user agrees: requests permissions, whose result then starts the ad
            // load.
            final class PermissionRequestAction extends Lambda implements Function0 {
                PermissionRequestAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    FlashActivity.this.checkPermissions();
                    return Unit.INSTANCE;
                }
            }
            PermissionRequestAction onAgree = new PermissionRequestAction();

            // Run when the user disagrees: closes the launch screen.
            final class FinishAction extends Lambda implements Function0 {
                FinishAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    FlashActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            FinishAction onDisagree = new FinishAction();

            Intrinsics.checkNotNullParameter(this, "activity");
            Intrinsics.checkNotNullParameter(firstContent, "firstContent");
            Intrinsics.checkNotNullParameter(secondContent, "secondContent");
            Intrinsics.checkNotNullParameter(onAgree, "onAgree");
            Intrinsics.checkNotNullParameter(onDisagree, "onDisagree");
            // The trimmed text goes in as the contentMsg argument; the disagree handler also gets
            // the second text and both actions.
            FirstDialogFragment fragment = new FirstDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("contentMsg", firstContent)));
            fragment.setMOnAgree(new AgreeAction(onAgree));
            fragment.setMOnDisagree(new PrivacyDialogAction(this, secondContent, onAgree, onDisagree));
            fragment.show(getSupportFragmentManager());
        } else {
            loadAdOrStart();
        }
    }

    private final void loadAdOrStart() {
        // Created fresh for each load and shared with FlashAdListener, so only the first success
        // or failure of this load is reported.
        Ref.BooleanRef jumpFlag = new Ref.BooleanRef();
        // Reports the time spent before the ad load began, measured from initView.
        StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(System.currentTimeMillis() - this.startTime));
        // A hot start picks a different pair of string resources; each goes to one of the two
        // request dispatchers.
        String string = getString(this.isHot ? 2131755103 : 2131755101);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        String string2 = getString(this.isHot ? 2131755104 : 2131755102);
        Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
        // Restarts the clock so the listener measures the ad load alone.
        this.startTime = System.currentTimeMillis();
        FrameLayout frameLayout = ((ActivityFlashBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, StringDecoder.decode(""));
        FlashAdListener flashAdListener = new FlashAdListener(jumpFlag, this);
        Intrinsics.checkNotNullParameter(string, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(string2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(frameLayout, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(flashAdListener, StringDecoder.decode(""));
        // One state object is shared by both requests, the show step and the observer, and carries
        // the listener as its callback.
        AdLoadState loadState = new AdLoadState();
        loadState.callback = flashAdListener;
        AdCallbackDispatcher firstStep = new AdCallbackDispatcher(loadState, string);
        ObservableCreate firstTask = new ObservableCreate<>(firstStep);
        AdCallbackDispatcher secondStep = new AdCallbackDispatcher(loadState, string2);
        // Both ad requests run together, errors are delayed until both finish
        Observable merged = Observable.fromArray(new ObservableSource[]{firstTask, new ObservableCreate<>(secondStep)})
                .flatMap((Function) Functions.identity(), true, 2);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(merged);
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "timeUnit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // If the merged stream emits nothing for 10000 ms, at the start or between items, timed on
        // the computation scheduler, it ends with a timeout error; each item goes through the
        // frame-layout dispatcher and reaches AdShowObserver on the main thread.
        new ObservableTimeoutTimed<>(merged, 10000L, unit, scheduler, null)
                .flatMap(new AdCallbackDispatcher(loadState, frameLayout), false, Integer.MAX_VALUE).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdShowObserver(loadState, frameLayout));
    }

    private final void start() {
        // Logs the time since the clock was last reset, by the ad load or by the listener.
        StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(System.currentTimeMillis() - this.startTime));
        // A hot start only closes this screen, with no transition animation; a cold start goes on
        // toward MainActivity.
        if (this.isHot) {
            finish();
            overridePendingTransition(0, 0);
        } else {
            // Handed to the view model's showWallpaper; it opens MainActivity and then finishes
            // this screen.
            final class EnterMainAction extends Lambda implements Function0 {
                EnterMainAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Intrinsics.checkNotNullParameter(FlashActivity.this, StringDecoder.decode(""));
                    FlashActivity.this.startActivity(new Intent(FlashActivity.this, MainActivity.class));
                    FlashActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            getViewModel().showWallpaper(this, new EnterMainAction());
        }
    }

    public final boolean getCanJumpImmediately() {
        return this.canJumpImmediately;
    }

    private final void initData() {
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBarHelper) {
        // Skipped when no helper is given; otherwise both bars get color 0 with dark status text
        // at 0.2, and content is not fitted to system windows.
        if (immersionBarHelper != null) {
            immersionBarHelper.statusBarDarkFont(true, 0.2f);
            BarParams barParams = immersionBarHelper.getBarParams();
            barParams.navigationBarColor = 0;
            barParams.statusBarColor = 0;
            immersionBarHelper.fitsSystemWindows(false);
            immersionBarHelper.init();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView chooses between the consent dialog and the ad load on every creation, including
        // after a restart with saved state.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once out of the foreground, a close event must wait for the next onResume before it
        // jumps.
        this.canJumpImmediately = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(grantResults, StringDecoder.decode(""));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final class LoadAdAfterPermissionAction extends Lambda implements Function0 {
            LoadAdAfterPermissionAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                FlashActivity.this.loadAdOrStart();
                return Unit.INSTANCE;
            }
        }
        // Neither request code nor grant results are checked: the ad load runs after any answer,
        // wrapped by the application's error handler.
        BaseApplication.Companion.getCoroutineErrorHandler().runSafely(new LoadAdAfterPermissionAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Jumps here only if jumpWhenCanClick ran while paused; the first resume finds the flag
        // false and only sets it.
        if (this.canJumpImmediately) {
            jumpWhenCanClick();
        }
        this.canJumpImmediately = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AppUtils.isTestChannel()) {
            StringDecoder.decode("");
        }
    }

    public final void setCanJumpImmediately(boolean canJumpImmediately) {
        this.canJumpImmediately = canJumpImmediately;
    }

    final void jumpWhenCanClick() {
        // Example: the ad closes while paused, so the flag is false and gets set to true, and the
        // next onResume calls back here and starts; if it closes in the foreground the flag is
        // already true and start runs at once.
        if (this.canJumpImmediately) {
            start();
        } else {
            this.canJumpImmediately = true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
