/*
 * Runs the timed software-check screen. initViews sets the toolbar margin and the back button and
 * starts a Lottie animation; initData collects five icon views and spins the first one. The end of
 * each spin marks its icon with a done image and starts the next one, so the icons advance
 * strictly in order through the shared index and rotation fields. After the fifth icon,
 * softCheckEnd stores the current time, opens NewCleanFinishPlusActivity with a text extra and
 * finishes the host activity. Pause, resume and destroy pass on to both the Lottie view and the
 * current rotation.
 */
package com.solroto.clean.ui.softwarecheck.fragment;

import app.click2.PreferenceEditors;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.mvp.BaseFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.click4.ClickDispatcher;

import app.util.StringDecoder;

import app.util2.CleanPrefs;

public final class SoftCheckingFragment extends BaseFragment {
    /**
     * Holds the most recently started spin, so the lifecycle callbacks act on it. After the last
     * icon it still refers to that icon's finished animator.
     */
    private ObjectAnimator rotation;
    /**
     * Position in titleList of the icon that is spinning. It only ever increases, and reaching
     * titleList.size() ends the check.
     */
    private int index;
    /**
     * Filled in initData. The order of the list sets the order of the spins.
     */
    private ArrayList<ImageView> titleList;

    public SoftCheckingFragment() {
        this.titleList = new ArrayList<ImageView>();
    }

    // Marks the current item as checked, spins the next one and ends the check after the last.
    private final void playNextRoundAnim() {
        // The bound check makes any later call do nothing once index equals the size. With five
        // icons, the end of the spin at index 4 sets its done image, moves index to 5, skips the
        // next spin and calls softCheckEnd exactly once.
        if (this.index < this.titleList.size()) {
            this.titleList.get(this.index).setImageResource(2131231646);
            ++this.index;
            if (this.index < this.titleList.size()) {
                this.rotation = this.playRoundAnim(this.titleList.get(this.index));
            }
            if (this.index == this.titleList.size()) {
                this.softCheckEnd();
            }
        }
    }

    private final ObjectAnimator playRoundAnim(final ImageView imageView) {
        // One full turn from 0 to 360 degrees takes 500 ms. A repeat count of 2 gives three turns,
        // so each icon spins for about 1.5 s and all five take about 7.5 s.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), new float[] { 0.0f, 360.0f });
        animator.cancel();
        animator.setDuration(500L);
        animator.setRepeatCount(2);
        // Linear timing keeps the speed even, so the repeated turns join without slowing down at
        // each full circle.
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                SoftCheckingFragment.this.playNextRoundAnim();
            }

            @Override
            public void onAnimationCancel(final Animator animator) {
            }

            @Override
            public void onAnimationRepeat(final Animator animator) {
            }

            @Override
            public void onAnimationStart(final Animator animator) {
            }
        });
        animator.start();
        return animator;
    }

    private final void setOnBackClickListener() {
        View view = this.getView();
        ((ImageView)(view == null ? null : view.findViewById(2131297001))).setOnClickListener(new ClickDispatcher(this));
    }

    private final void setToolBarMargin() {
        View view = this.getView();
        final ViewGroup.LayoutParams layoutParams = (view == null ? null : view.findViewById(2131297014)).getLayoutParams();
        if (layoutParams != null) {
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
            params.topMargin = BaseActivity.Companion.getStatusBarHeight();
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private final void softCheckEnd() {
        // The value is read but not used.
        int mode = CleanPrefs.MODE;
        PreferenceEditors.openEditor("", CleanModule.getContext()).putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        // When the fragment is detached, nothing is launched or finished, but the timestamp above
        // has already been written.
        if (this.getActivity() != null) {
            final Intent intent = new Intent().putExtra(StringDecoder.decode(""), this.getString(2131756021));
            Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
            Context activity = this.getActivity();
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
            if (activity != null) {
                // A failed launch is printed and swallowed, and the host activity is still
                // finished below, so the screen closes either way.
                try {
                    intent.setClass(activity, NewCleanFinishPlusActivity.class);
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    private final void softCheckStart() {
        View view = this.getView();
        ((LottieAnimationView)(view == null ? null : view.findViewById(2131297757))).setAnimation(StringDecoder.decode(""));
        View view2 = this.getView();
        ((LottieAnimationView)(view2 == null ? null : view2.findViewById(2131297757))).setImageAssetsFolder(StringDecoder.decode(""));
        View view3 = this.getView();
        ((LottieAnimationView)(view3 == null ? null : view3.findViewById(2131297757))).playAnimation();
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void initData() {
        // Needs the fragment's view to exist, because all five icons are found through getView().
        final ArrayList<ImageView> titleList = this.titleList;
        View view = this.getView();
        titleList.add((ImageView)(view == null ? null : view.findViewById(2131297135)));
        final ArrayList<ImageView> titleList2 = this.titleList;
        View view2 = this.getView();
        titleList2.add((ImageView)(view2 == null ? null : view2.findViewById(2131297136)));
        final ArrayList<ImageView> titleList3 = this.titleList;
        View view3 = this.getView();
        titleList3.add((ImageView)(view3 == null ? null : view3.findViewById(2131297137)));
        final ArrayList<ImageView> titleList4 = this.titleList;
        View view4 = this.getView();
        titleList4.add((ImageView)(view4 == null ? null : view4.findViewById(2131297138)));
        final ArrayList<ImageView> titleList5 = this.titleList;
        View view5 = this.getView();
        titleList5.add((ImageView)(view5 == null ? null : view5.findViewById(2131297139)));
        // Starts the first spin at index 0; every later spin is started from playNextRoundAnim.
        this.rotation = this.playRoundAnim(this.titleList.get(this.index));
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        this.setToolBarMargin();
        this.setOnBackClickListener();
        this.softCheckStart();
    }

    @Override
    public int setLayout() {
        return 2131493134;
    }

    @Override
    public Boolean onBackPressed() {
        final Boolean handled = super.onBackPressed();
        Intrinsics.checkNotNullExpressionValue(handled, StringDecoder.decode(""));
        return handled;
    }

    @Override
    public void onDestroy() {
        // Both animations are stopped before super, and each step is null-guarded because the view
        // or the animator may be absent.
        View view = this.getView();
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)(view == null ? null : view.findViewById(2131297757));
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        final ObjectAnimator rotation = this.rotation;
        if (rotation != null) {
            rotation.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = this.getView();
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)(view == null ? null : view.findViewById(2131297757));
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        // While the spin is paused its end callback cannot fire, so the move to the next icon
        // waits until onResume.
        final ObjectAnimator rotation = this.rotation;
        if (rotation != null) {
            rotation.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = this.getView();
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)(view == null ? null : view.findViewById(2131297757));
        if (lottieAnimationView != null) {
            lottieAnimationView.resumeAnimation();
        }
        final ObjectAnimator rotation = this.rotation;
        if (rotation != null) {
            rotation.resume();
        }
    }

    /**
     * Static handler that takes the fragment as its argument. It hands back handling to the host
     * activity and does nothing when the fragment is detached.
     */
    public static void onBackClick(final SoftCheckingFragment softCheckingFragment, final View view) {
        Intrinsics.checkNotNullParameter(softCheckingFragment, StringDecoder.decode(""));
        final ComponentActivity activity = softCheckingFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
