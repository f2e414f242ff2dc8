/*
 * Hosts the software check. initViews adds a new SoftCheckingFragment into a container that is
 * part of the layout set in initLayout, so that layout must already be in place. Each resume sends
 * two analytics events.
 */
package com.solroto.clean.ui.softwarecheck;

import analytics.StatisticsManager;

import android.os.Bundle;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;

import app.util.StringDecoder;

import app.util2.StatusBarUtils;

public final class SoftwareCheckActivity extends BaseActivity {
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout(final Bundle savedInstanceState) {
        this.setContentView(2131493005);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTransparentStatusBar(this);
        final SoftCheckingFragment softCheckingFragment = new SoftCheckingFragment();
        // commitAllowingStateLoss lets the add go through even after the state has been saved, but
        // the transaction can then be lost on restore. Each call of initViews adds another
        // instance.
        this.getSupportFragmentManager().beginTransaction().add(2131296873, softCheckingFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both events are sent on every resume, not only on the first one.
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
    }
}
