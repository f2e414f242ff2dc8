/*
 * Holds the full virus-scan screen's root layout, the Lottie animation, the two progress text
 * views and a nested HeaderToolBarBinding for the included title bar. The Impl subclass builds all
 * of them once.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityVirusKillOverallBinding extends ViewDataBinding {
    public final LinearLayout rootView;
    public final LottieAnimationView lottieVirusKillOverall;
    public final HeaderToolBarBinding pageTitleView;
    public final TextView tvScanningProgressFile;
    public final TextView tvProgress;

    /**
     * pageTitleView is a whole binding, not a view, so the title bar's own views are reached
     * through it.
     */
    protected ActivityVirusKillOverallBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootView,
            LottieAnimationView lottieVirusKillOverall, HeaderToolBarBinding pageTitleView, TextView tvScanningProgressFile, TextView tvProgress) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.lottieVirusKillOverall = lottieVirusKillOverall;
        this.pageTitleView = pageTitleView;
        this.tvScanningProgressFile = tvScanningProgressFile;
        this.tvProgress = tvProgress;
    }
}
