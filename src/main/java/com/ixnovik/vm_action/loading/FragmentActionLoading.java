package com.ixnovik.vm_action.loading;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The "action loading" overlay of the kit's loading screens: a fragment laid over a container
 * (the activity's content by default) that shows a spinner and takes the touches while an action
 * runs. One at a time per FragmentManager.
 */
public final class FragmentActionLoading extends Fragment {

    public static final Companion Companion = new Companion();

    static final String TAG = FragmentActionLoading.class.getName();
    static final String KEY_LAYOUT = "layoutId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(KEY_LAYOUT);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Clickable so the screen under the overlay gets no clicks while the action runs.
        root.setClickable(true);
        root.setFocusable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(new ProgressBar(inflater.getContext()), params);
        return root;
    }

    public static final class Companion {

        /**
         * Adds the overlay to containerId unless one is already shown there. layoutId 0 uses the
         * built-in spinner view.
         */
        public void show(FragmentManager fragmentManager, int containerId, int layoutId) {
            if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
                return;
            }
            FragmentActionLoading fragment = new FragmentActionLoading();
            Bundle args = new Bundle();
            args.putInt(KEY_LAYOUT, layoutId);
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(containerId, fragment, TAG).commitNowAllowingStateLoss();
        }

        /** Kotlin-style default arguments: bit 2 of mask means layoutId takes its default (0). */
        public static void show$default(Companion companion, FragmentManager fragmentManager, int containerId, int layoutId, int mask) {
            if ((mask & 4) != 0) {
                layoutId = 0;
            }
            companion.show(fragmentManager, containerId, layoutId);
        }

        /** Removes the overlay if one is shown. */
        public void hide(FragmentManager fragmentManager) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG);
            if (fragment != null && !fragmentManager.isStateSaved()) {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }
}
