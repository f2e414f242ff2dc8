/*
 * A start screen for the software check. initViews moves the toolbar below the status bar, bolds
 * two labels, starts a looping fade and wires the start and back buttons. Pressing start writes a
 * preference value and then adds this fragment's own SoftCheckingFragment into the shared
 * container, unless that instance is already added or a fragment with fragmentTag exists. The fade
 * animator is kept in a field so that the lifecycle callbacks can pause, resume and cancel it.
 */
package com.solroto.clean.ui.softwarecheck.fragment;

import app.click2.PreferenceEditors;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solroto.clean.CleanModule;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.mvp.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialog2.ClickDispatcher;

import app.util.StringDecoder;

import app.util2.CleanPrefs;

public final class SoftCheckStartFragment extends BaseFragment {
    /**
     * Created once together with this fragment and reused, so repeated start taps refer to the
     * same instance, and the isAdded check can stop a second add.
     */
    private final SoftCheckingFragment mFragmentSoftChecking;
    private ObjectAnimator animator;
    /**
     * Read only in onStartClick as a lookup key. The add there passes no tag, so a match needs
     * some fragment that was added with this tag.
     */
    private final String fragmentTag;

    public SoftCheckStartFragment() {
        this.mFragmentSoftChecking = new SoftCheckingFragment();
        this.fragmentTag = StringDecoder.decode("");
    }

    private final void setOnBackClickListener() {
        View view = this.getView();
        ((ImageView)(view == null ? null : view.findViewById(2131297001))).setOnClickListener(new ClickDispatcher(this));
    }

    private final void setStartClickListener() {
        View view = this.getView();
        ((Button)(view == null ? null : view.findViewById(2131298205))).setOnClickListener(new app.click4.ClickDispatcher(this));
    }

    private final void setTextThickness() {
        View view = this.getView();
        ((TextView)(view == null ? null : view.findViewById(2131298706))).getPaint().setFakeBoldText(true);
        View view2 = this.getView();
        ((Button)(view2 == null ? null : view2.findViewById(2131298205))).getPaint().setFakeBoldText(true);
    }

    private final void setToolBarMargin() {
        View view = this.getView();
        // The cast assumes the toolbar's parent is a LinearLayout. Setting topMargin to the status
        // bar height moves the toolbar below the transparent status bar.
        final ViewGroup.LayoutParams layoutParams = (view == null ? null : view.findViewById(2131297014)).getLayoutParams();
        if (layoutParams != null) {
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
            params.topMargin = BaseActivity.Companion.getStatusBarHeight();
            return;
        }
        // A toolbar without layout params ends the setup with a NullPointerException.
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private final void startPropertyAnim() {
        View view = this.getView();
        final View animatedView = view == null ? null : view.findViewById(2131297070);
        // Animates the view's named float property from 1.0 down to 0.1.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(animatedView, StringDecoder.decode(""), new float[] { 1.0f, 0.1f });
        this.animator = animator;
        if (animator != null) {
            animator.setDuration(500L);
            // Repeat mode 2 is ValueAnimator.REVERSE and count -1 is INFINITE. So each 500 ms pass
            // goes from 1.0 to 0.1 and the next pass goes back again, with no end until the
            // animator is cancelled in onDestroy.
            animator.setRepeatMode(2);
            animator.setRepeatCount(-1);
            animator.start();
        }
    }

    /**
     * Static handler that takes the fragment as its first argument. It hands back handling to the
     * host activity and does nothing when the fragment is detached.
     */
    public static void onBackClick(final SoftCheckStartFragment softCheckStartFragment, final View view) {
        Intrinsics.checkNotNullParameter(softCheckStartFragment, StringDecoder.decode(""));
        final ComponentActivity activity = softCheckStartFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static void onStartClick(final SoftCheckStartFragment softCheckStartFragment, final View view) {
        Intrinsics.checkNotNullParameter(softCheckStartFragment, StringDecoder.decode(""));
        // The value is read but not used.
        int mode = CleanPrefs.MODE;
        // The preference string is stored before the switch. apply updates the in-memory value at
        // once and writes to disk asynchronously.
        PreferenceEditors.openEditor("", CleanModule.getContext()).putString(StringDecoder.decode(""), StringDecoder.decode("")).apply();
        final Fragment checkingFragment = softCheckStartFragment.mFragmentSoftChecking;
        Intrinsics.checkNotNull(checkingFragment);
        // The add happens only when three things hold: the instance is not yet added, no fragment
        // carries fragmentTag, and a fragment manager exists. This fragment is not removed, so the
        // checking fragment joins it in the same container instead of replacing it.
        if (!checkingFragment.isAdded()) {
            final FragmentManager fragmentManager = softCheckStartFragment.getFragmentManager();
            Fragment existing;
            if (fragmentManager == null) {
                existing = null;
            }
            else {
                existing = fragmentManager.findFragmentByTag(softCheckStartFragment.fragmentTag);
            }
            if (existing == null) {
                final FragmentManager fragmentManager2 = softCheckStartFragment.getFragmentManager();
                if (fragmentManager2 != null) {
                    final FragmentTransaction transaction = fragmentManager2.beginTransaction();
                    if (transaction != null) {
                        final FragmentTransaction addTransaction = transaction.add(2131296873, softCheckStartFragment.mFragmentSoftChecking);
                        if (addTransaction != null) {
                            addTransaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        this.setToolBarMargin();
        this.setTextThickness();
        this.startPropertyAnim();
        this.setStartClickListener();
        this.setOnBackClickListener();
    }

    @Override
    public int setLayout() {
        return 2131493135;
    }

    @Override
    public Boolean onBackPressed() {
        // Passes the base result through. A null from BaseFragment throws here instead of reaching
        // the caller.
        final Boolean handled = super.onBackPressed();
        Intrinsics.checkNotNullExpressionValue(handled, StringDecoder.decode(""));
        return handled;
    }

    @Override
    public void onDestroy() {
        // The animator repeats forever, so it is cancelled before super to stop further frame
        // updates on its target.
        final ObjectAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        final ObjectAnimator animator = this.animator;
        if (animator != null) {
            // Pausing keeps the animator's current position, so resume continues the fade from
            // where it stopped.
            animator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ObjectAnimator animator = this.animator;
        if (animator != null) {
            animator.resume();
        }
    }
}
