/*
 * Hosts the account detection screen by setting its layout, making the status bar transparent and
 * adding an AccountDetectionFragment into the fl_root container, where all of the screen's
 * behaviour lives.
 */
package com.solroto.clean.ui.accountdetection;

import android.os.Bundle;

import com.solroto.clean.R;
import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;

import app.util2.StatusBarUtils;

public final class AccountDetectionActivity extends BaseActivity {

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_detection_2);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparentStatusBar(this);

        AccountDetectionFragment fragment = new AccountDetectionFragment();
        // commitAllowingStateLoss lets the add go through even if state has already been saved, at
        // the cost of the transaction not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }
}
