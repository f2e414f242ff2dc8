/*
 * Hosts the camera scan screen as a single fragment inside the shared simple layout. onCreate
 * makes the status bar transparent, then adds the fragment to the main_content container. The back
 * key goes to that fragment rather than closing the activity. The fragment is created with the
 * activity and kept in a field, so back presses reach the same instance that was added.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.injection.ActivityNavigator;

import app.util.StringDecoder;

import app.util2.StatusBarUtils;

import app.lifecycle.task.LifecycleTaskOne;

public final class CameraScanActivity extends BaseMvpActivity<LifecycleTaskOne> {
    private final CameraScanFragment mCameraScanFragment = new CameraScanFragment();

    private final void addFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.main_content, fragment)
            .commitAllowingStateLoss();
    }

    @Override
    public void initView() {
    }

    @Override
    public void netError() {
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        Intrinsics.checkNotNullParameter(activityNavigator, StringDecoder.decode(""));
        activityNavigator.openCameraScan(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen only closes when the fragment's dialog
        // confirm finishes the activity.
        this.mCameraScanFragment.onActivityBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        addFragment(this.mCameraScanFragment);
    }
}
