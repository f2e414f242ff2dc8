/*
 * Shows a single QQImgFragment page in the pager through CommonFragmentPageAdapter. inject and
 * netError do nothing here.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CommonFragmentPageAdapter;
import com.solroto.clean.ui.main.fragment.QQImgFragment;

import java.util.Collections;

import app.injection.ActivityNavigator;

/**
 * The QQ-type messaging app's pictures: one page, their list (select, delete).
 */
public class BeltaFenImgActivity extends BaseMvpActivity {

    public ViewPager mViewPager;

    // the pager screen's layout (a pager and a back button)
    @Override
    public int getLayoutId() {
        return 2131493574;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
    }

    @Override
    public void netError() {
    }

    public Fragment page() {
        // initView calls this once, so the pager holds exactly this one fragment.
        return new QQImgFragment();
    }

    @Override
    public void initView() {
        CommonFragmentPageAdapter adapter = new CommonFragmentPageAdapter(getSupportFragmentManager());
        adapter.modifyList(Collections.singletonList(page()));
        mViewPager.setAdapter(adapter);
    }

    public void onClickView(View view) {
        // Only the view with this id closes the screen; any other click does nothing.
        if (view.getId() == 2131297001) {
            finish();
        }
    }
}
