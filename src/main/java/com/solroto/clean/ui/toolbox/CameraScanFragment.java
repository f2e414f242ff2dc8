/*
 * Runs a timed count from the stored progress up to 100 on the main thread, updating a percentage
 * label and a progress bar while a Lottie animation plays, then posts a DispatchRunnable 200 ms
 * after the count completes. initView wires the back label, fills the texts, configures the
 * animation and starts the count. backClick disposes the running count, pauses the animation and
 * shows a dialog: confirm finishes the activity, cancel restarts counting. mCurrentProgress is the
 * shared state; each tick stores its value so a restart resumes where it stopped.
 */
package com.solroto.clean.ui.toolbox;

import app.click2.DispatchRunnable;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import wifi.WifiUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import callback.DialogCallback;

import dialog.AlertDialogHelper;

import io.reactivex.disposables.Disposable;

public final class CameraScanFragment extends SimpleFragment {
    /**
     * Assigned in onSubscribe on every start; backClick and onDestroyView dispose it and throw
     * through throwUninitializedPropertyAccessException if it is still null.
     */
    private Disposable mDisposable;
    private final WifiUtil wifiUtil = new WifiUtil();
    private final Handler mHandle = new Handler();
    /**
     * Starts at 1 so the first run emits 1 through 100; onNext overwrites it on each tick.
     */
    private long mCurrentProgress = 1L;

    // stops the scan and asks whether to leave or to go on scanning
    private final void backClick() {
        // backClick acts only once a subscription exists, and disposes it even if the count has
        // already finished.
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            disposable.dispose();
            View view = getView();
            ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_wifi))).pauseAnimation();
            AlertDialogHelper.showCenteredDialog(this.mActivity, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), new DialogCallback() {
                @Override
                public void onConfirm() {
                    Activity activity = CameraScanFragment.this.mActivity;
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel resumes by subscribing again from the saved mCurrentProgress, which
                    // also restarts the animation.
                    CameraScanFragment.this.startProgress();
                }
            }, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

    private static final void initView$lambda_0(CameraScanFragment cameraScanFragment, View view) {
        Intrinsics.checkNotNullParameter(cameraScanFragment, StringDecoder.decode(""));
        cameraScanFragment.backClick();
    }

    public static void onBackClick(CameraScanFragment cameraScanFragment, View view) {
        initView$lambda_0(cameraScanFragment, view);
    }

    // counts from the current progress up to 100, one step every 50 ms
    private final void startProgress() {
        View view = getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_wifi))).playAnimation();
        // intervalRange(start, count, 0, 50 ms) emits start, start+1 and so on, the first value
        // immediately. With progress 1 the count is 100, giving 1..100 with the last value at 4950
        // ms. If the count was stopped at 40, a restart emits 40..100, repeating 40. observeOn
        // moves the ticks to the main thread so they can touch views.
        Observable.intervalRange(this.mCurrentProgress, 101 - this.mCurrentProgress, 0, 50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onComplete() {
                Handler mHandle = CameraScanFragment.this.getMHandle();
                CameraScanFragment fragment = CameraScanFragment.this;
                // The fragment is wrapped in a DispatchRunnable and posted on the fragment's own
                // Handler 200 ms after the last tick.
                mHandle.postDelayed(new DispatchRunnable(fragment), 200L);
            }

            @Override
            public void onNext(Object o) {
                // intervalRange emits Long values, read here through Number.
                long longValue = ((Number) o).longValue();
                CameraScanFragment.this.setMCurrentProgress(longValue);
                SpannableString string = new SpannableString(StringDecoder.decode("") + longValue + "%");
                // the spans start after the text's fixed prefix; a shorter text gets none
                if (string.length() > 5) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(1) is
                    // Typeface.BOLD, so the digits and percent sign are enlarged to sp_12 and
                    // bolded.
                    string.setSpan(new AbsoluteSizeSpan(CameraScanFragment.this.getResources()
                            .getDimensionPixelSize(R.dimen.sp_12)), 5, string.length(), 33);
                    string.setSpan(new StyleSpan(1), 5, string.length(), 33);
                }
                View view = CameraScanFragment.this.getView();
                ((AppCompatTextView) (view == null ? null : view.findViewById(2131296657))).setText(string);
                View view1 = CameraScanFragment.this.getView();
                ((ProgressBar) (view1 == null ? null : view1.findViewById(2131296656))).setProgress((int) longValue);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
                // onSubscribe runs before the first onNext, so the handle is in place before any
                // tick can arrive, and each restart replaces the previous handle.
                CameraScanFragment.this.mDisposable = disposable;
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the null check; no view or progress state changes.
                Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
            }
        });
    }

    public final long getMCurrentProgress() {
        return this.mCurrentProgress;
    }

    public final Handler getMHandle() {
        return this.mHandle;
    }

    @Override
    public void initView() {
        View view = getView();
        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.text_back))).setOnClickListener(v -> initView$lambda_0(this, v));
        View view2 = getView();
        ((AppCompatTextView) (view2 == null ? null : view2.findViewById(R.id.txt_wifi_name))).setText(Intrinsics.stringPlus(StringDecoder.decode(""), this.wifiUtil.getWifiName(this.mActivity)));
        SpannableString spannableString = new SpannableString(StringDecoder.decode(""));
        // Only the single character at index 3 is enlarged and bolded, and only when the text has
        // at least 4 characters.
        if (spannableString.length() >= 4) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_12)), 3, 4, 33);
            spannableString.setSpan(new StyleSpan(1), 3, 4, 33);
        }
        View view3 = getView();
        ((AppCompatTextView) (view3 == null ? null : view3.findViewById(R.id.txt_scan_tip))).setText(spannableString);
        View view4 = getView();
        ((LottieAnimationView) (view4 == null ? null : view4.findViewById(R.id.animation_wifi))).setImageAssetsFolder(StringDecoder.decode(""));
        View view5 = getView();
        ((LottieAnimationView) (view5 == null ? null : view5.findViewById(R.id.animation_wifi))).setAnimation(StringDecoder.decode(""));
        View view6 = getView();
        ((LottieAnimationView) (view6 == null ? null : view6.findViewById(R.id.animation_wifi))).setRepeatCount(2);
        // The count starts last so the texts and animation it drives are already configured.
        startProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_scan;
    }

    /**
     * Entry point for the activity's onBackPressed.
     */
    public final void onActivityBackPressed() {
        backClick();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The animation is cancelled only if the view still holds it and it is running.
        if ((view == null ? null : view.findViewById(R.id.animation_wifi)) != null) {
            View view2 = getView();
            if (((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.animation_wifi))).isAnimating()) {
                View view3 = getView();
                ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.animation_wifi))).cancelAnimation();
            }
        }
        // Disposing before the view goes away stops onNext from writing into destroyed views; an
        // already disposed handle is left as is.
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.mDisposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setMCurrentProgress(long j) {
        this.mCurrentProgress = j;
    }
}
