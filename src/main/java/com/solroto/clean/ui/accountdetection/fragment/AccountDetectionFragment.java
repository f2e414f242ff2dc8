/*
 * Runs a timed two-pass scan display: a Lottie animation plays while a RecyclerView shows four
 * rows, and an RxJava interval marks one row every 800 ms. Completion of the first pass posts a
 * DispatchRunnable for this fragment. Completion of the second pass posts onAnimationComplete,
 * which stores a timestamp, opens the finish screen and closes the activity. Each pass replaces
 * mAdapter and overwrites mDisposable with its own subscription. Delayed Handler callbacks check
 * isDestroy, which combines the adapter, the recycler view lookup and the isViewDestroy flag,
 * before touching views.
 */
package com.solroto.clean.ui.accountdetection.fragment;

import app.click2.DispatchRunnable;
import app.click2.PreferenceEditors;

import app.ui.click.ClickDispatcher;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.BanScrollLayoutManager;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.util.StringDecoder;


import app.accountcheck.UpdateItemTask;

import app.util2.CleanPrefs;
import app.util2.AppLog;

import app.data.ScanItemRef;
import app.data.ScanItemType;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class AccountDetectionFragment extends SimpleFragment {

    /**
     * Set false by initView and true by onDestroyView; isDestroy reads it so that callbacks posted
     * earlier stop once the view is gone.
     */
    private boolean isViewDestroy;
    /**
     * Asset folder and animation file handed to the Lottie view in initView.
     */
    private final String animationImage = StringDecoder.decode("");
    private final String animationJson = StringDecoder.decode("");
    /**
     * Subscription of whichever interval pass is running; onSubscribe sets it, so the second pass
     * replaces the first one's handle.
     */
    public Disposable mDisposable;
    private AccountDetectionAdapter mAdapter;

    /**
     * Rows for the first pass; there are four, matching the interval count of 4, so each emitted
     * index 0 to 3 addresses one row.
     */
    private final List<ScanItemRef> mPayData = CollectionsKt.listOf(
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL)
    );

    /**
     * Rows for the second pass, bound by loadData2 in place of mPayData.
     */
    private final List<ScanItemRef> mPayData2 = CollectionsKt.listOf(
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL),
            new ScanItemRef(R.drawable.ic_cat_prefix, StringDecoder.decode(""),
                    ScanItemType.INITIAL)
    );


    /**
     * Carries the delayed row tasks and the end-of-pass transitions; removing the view does not
     * remove these posts, which is why the posted work re-checks isDestroy.
     */
    private final Handler mHandle = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_detection;
    }

    public final String getAnimationImage() {
        return animationImage;
    }

    public final String getAnimationJson() {
        return animationJson;
    }

    public final AccountDetectionAdapter getMAdapter() {
        return mAdapter;
    }

    public final void setMAdapter(AccountDetectionAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public final Handler getMHandle() {
        return mHandle;
    }

    @Override
    public void initView() {

        // Clears the flag so a recreated view is not treated as destroyed by isDestroy.
        isViewDestroy = false;

        View view = getView();
        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.toolbar_right_image)))
                .setOnClickListener(new ClickDispatcher(this));

        View view2 = getView();
        ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.animation_view)))
                .setImageAssetsFolder(getAnimationImage());
        View view3 = getView();
        ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.animation_view)))
                .setAnimation(getAnimationJson());
        View view4 = getView();
        ((LottieAnimationView) (view4 == null ? null : view4.findViewById(R.id.animation_view)))
                .setRepeatCount(5);
        View view5 = getView();
        ((LottieAnimationView) (view5 == null ? null : view5.findViewById(R.id.animation_view)))
                .playAnimation();

        View view6 = getView();
        ((RecyclerView) (view6 == null ? null : view6.findViewById(R.id.recycler_view))).setLayoutManager(
                new BanScrollLayoutManager(getActivity(), false));
        // The adapter's updates do not change the list's size, so RecyclerView can skip
        // re-measuring itself on each row change.
        View view7 = getView();
        ((RecyclerView) (view7 == null ? null : view7.findViewById(R.id.recycler_view))).setHasFixedSize(true);

        loadData1();
    }

    /**
     * getActivity() is null once the fragment is detached, in which case closing does nothing.
     */
    private static void closePage(AccountDetectionFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // Entry point used by the close button's click listener.
    public static void onCloseClick(AccountDetectionFragment fragment, View view) {
        closePage(fragment, view);
    }

    /**
     * Creates a fresh adapter, attaches it to the list and binds the first four rows before the
     * timer starts.
     */
    public final void loadData1() {
        mAdapter = new AccountDetectionAdapter();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_view))).setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setPayData(mPayData);
        }

        // Steps through the four items every 800 ms, then moves on to the second list.
        Observable.intervalRange(0L, 4L, 0L,
                800L,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable handle) {
                        Intrinsics.checkNotNullParameter(handle, StringDecoder.decode(""));
                        setMDisposable(handle);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The index arrives boxed as a Long; it stays within 0 to 3, so the int
                        // cast cannot lose anything.
                        long position = ((Number) o).longValue();
                        AccountDetectionAdapter mAdapter = getMAdapter();
                        if (mAdapter != null) {
                            mAdapter.updateItemScan((int) position);
                        }

                        // Schedules an UpdateItemTask for the same position with pass marker 0,
                        // 800 ms later, which is when the next index is emitted.
                        getMHandle().postDelayed(new UpdateItemTask(AccountDetectionFragment.this, position, 0), 800L);

                        AppLog.logError(StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
                    }

                    @Override
                    public void onComplete() {
                        // Completion comes right after index 3, at about 2400 ms. Waiting 1600 ms
                        // lets the last row's 800 ms task run first, then the finished
                        // subscription is disposed.
                        getMHandle().postDelayed(new DispatchRunnable(AccountDetectionFragment.this), 1600L);
                        AppLog.logError(StringDecoder.decode(""));
                        getMDisposable().dispose();
                    }
                });

    }

    /**
     * Second pass. It returns at once if the view or adapter is gone, so a late callback cannot
     * reach a destroyed layout.
     */
    public final void loadData2() {

        if (isDestroy()) {
            return;
        }

        // Replacing the adapter discards the first pass's rows; the list then shows mPayData2 from
        // index 0.
        mAdapter = new AccountDetectionAdapter();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_view))).setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setPayData(mPayData2);
        }

        Observable.intervalRange(0L, 4L, 0L,
                800L,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable handle) {
                        Intrinsics.checkNotNullParameter(handle, StringDecoder.decode(""));
                        setMDisposable(handle);
                    }

                    @Override
                    public void onNext(Object o) {
                        long position = ((Number) o).longValue();
                        AccountDetectionAdapter mAdapter = getMAdapter();
                        if (mAdapter != null) {
                            mAdapter.updateItemScan((int) position);
                        }

                        // Same per-row follow-up as the first pass, but tagged with pass marker 1.
                        getMHandle().postDelayed(new UpdateItemTask(AccountDetectionFragment.this, position, 1), 800L);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
                    }

                    @Override
                    public void onComplete() {
                        // Ends the sequence 1600 ms after the last emission, once the final row's
                        // delayed task has had time to run.
                        getMHandle().postDelayed(() -> onAnimationComplete(), 1600L);
                        getMDisposable().dispose();
                    }
                });

    }

    /**
     * Final step. Unless the view is gone, it records the current time in preferences, starts the
     * finish activity with request code 101 and true, and then closes this activity so back
     * navigation does not return to the scan.
     */
    public final void onAnimationComplete() {

        if (isDestroy()) {
            return;
        }

        int prefsState = CleanPrefs.ZERO;
        // apply() writes the preference asynchronously, so the activity switch that follows does
        // not wait on disk.
        PreferenceEditors.openEditor("", CleanModule.getContext()).putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        NewCleanSecurityFinishPlusActivity.Companion.start(getActivity(), 101, true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Set before disposing and before super, so any Handler task already queued sees the view
        // as destroyed.
        isViewDestroy = true;
        // Disposing stops the interval, so no further onNext reaches the adapter after the view is
        // torn down.
        boolean disposed = getMDisposable().isDisposed();
        if (!disposed) {
            getMDisposable().dispose();
        }
        super.onDestroyView();
    }

    /**
     * Follows the Kotlin lateinit pattern: it throws UninitializedPropertyAccessException until
     * some pass's onSubscribe has stored a subscription.
     */
    public final Disposable getMDisposable() {
        Disposable mDisposable = this.mDisposable;
        if (mDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        return mDisposable;
    }

    public final void setMDisposable(Disposable mDisposable) {
        Intrinsics.checkNotNullParameter(mDisposable, StringDecoder.decode(""));
        this.mDisposable = mDisposable;
    }


    public final boolean isViewDestroy() {
        return isViewDestroy;
    }

    public final void setViewDestroy(boolean isViewDestroy) {
        this.isViewDestroy = isViewDestroy;
    }

    /**
     * Pauses the Lottie view found under iv_image while the fragment is not visible; a missing
     * view or id is skipped.
     */
    @Override
    public void onPause() {
        super.onPause();
        View view = getView();
        LottieAnimationView animationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.iv_image));
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    /**
     * Resumes that same iv_image animation when the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        LottieAnimationView animationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.iv_image));
        if (animationView != null) {
            animationView.resumeAnimation();
        }
    }

    /**
     * Returns true when there is no adapter or the recycler view cannot be found, for example
     * before loadData1 runs or after the view is gone. Otherwise it returns isViewDestroy.
     */
    public final boolean isDestroy() {
        View view = getView();
        if (mAdapter != null && (view == null ? null : view.findViewById(R.id.recycler_view)) != null) {
            return isViewDestroy;
        } else {
            return true;
        }
    }

}
