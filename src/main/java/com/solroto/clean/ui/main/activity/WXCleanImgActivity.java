/*
 * Hosts three fragments, for chat, camera and saved images, in a ViewPager under a bar of text
 * tabs with underline views. Swipes and tab clicks both call setSelcteStatusView. That method
 * colours the chosen tab white and shows only its underline. inject does nothing, so no presenter
 * is wired here.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CommonFragmentPageAdapter;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import java.util.ArrayList;
import java.util.List;

import app.injection.ActivityNavigator;

/**
 * The messaging app's images: chat, camera and saved images, one page each, under a tab bar.
 */
public class WXCleanImgActivity extends BaseMvpActivity {

    public ViewPager mViewPager;
    public TextView mTxtImgChat;
    public View mViewLineChat;
    public TextView mTxtImgCamera;
    public View mViewLineImgCamera;
    public TextView mTxtImgDownload;
    public View mViewLineImgDownload;
    public LinearLayout llImgSaveList;
    private CommonFragmentPageAdapter mAdapter;
    /**
     * Insertion order fixes the page indexes: 0 chat, 1 camera, 2 saved list. The tab arrays and
     * the click ids follow the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void inject(ActivityNavigator navigation) {

    }

    // the tab bar and pager of the video screen
    @Override
    public int getLayoutId() {
        return 2131493574;
    }

    @Override
    public void initView() {
        mFragments.add(new WXImgChatFragment());
        mFragments.add(new WXImgCameraFragment());
        mFragments.add(new WXImgSaveListFragment());
        mAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager());
        mAdapter.modifyList(mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate the
        // fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                setSelcteStatusView(i);
            }
        });
        // Applied once for the start page, since no page change is reported for it.
        setSelcteStatusView(0);
    }

    /**
     * position 0 to 2 highlights that tab. Any other value leaves every tab in the plain colour
     * with its underline hidden.
     */
    private void setSelcteStatusView(int position) {
        TextView[] tabs = {mTxtImgChat, mTxtImgCamera, mTxtImgDownload};
        View[] lines = {mViewLineChat, mViewLineImgCamera, mViewLineImgDownload};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.white : 2131099803));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void netError() {

    }

    /**
     * Maps each view id to back or to a page. The tab highlight is set directly as well, so it is
     * applied even when the page is already current and the pager reports no change.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == 2131297001) {
            finish();
        } else if (i == 2131297704) {
            mViewPager.setCurrentItem(0);
            setSelcteStatusView(0);
        } else if (i == 2131297703) {
            mViewPager.setCurrentItem(1);
            setSelcteStatusView(1);
        } else if (i == 2131297705) {
            mViewPager.setCurrentItem(2);
            setSelcteStatusView(2);
        }
    }
}
