/*
 * Shows three fragment pages in a ViewPager under a row of tabs: chat at index 0, camera at 1 and
 * save list at 2. A swipe reaches setSelcteStatusView through onPageSelected, and a tab tap
 * reaches it through onClick. That method gives the selected tab the white text colour and a
 * visible underline, and sets the other two tabs to the second colour with hidden underlines. Each
 * time the view is set up, initView also resets a stored long preference to 0. The activity is
 * registered with the default EventBus from onCreate until onDestroy.
 */
package com.solroto.clean.ui.main.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mbridge.msdk.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CommonFragmentPageAdapter;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.ArrayList;
import java.util.List;

import app.model4.EmptyEvent;
import app.injection.ActivityNavigator;
import app.net2.AppUtils;
import app.util.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXCleanVideoActivity extends BaseMvpActivity {

    /**
     * These view ids match the ones the companion binding class looks up, and that class fills
     * these fields.
     */
    @BindView(2131298902)
    public ViewPager mViewPager;
    @BindView(2131298786)
    public TextView mTxtImgChat;
    @BindView(2131298881)
    public View mViewLineChat;
    @BindView(2131298785)
    public TextView mTxtImgCamera;
    @BindView(2131298882)
    public View mViewLineImgCamera;
    @BindView(2131298787)
    public TextView mTxtImgDownload;
    @BindView(2131298883)
    public View mViewLineImgDownload;
    @BindView(2131297705)
    public LinearLayout llImgSaveList;
    private CommonFragmentPageAdapter mAdapter;
    /**
     * The order of insertion sets the page index, and that index must match the cases in
     * setSelcteStatusView and the page numbers used in onClick.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy, so the bus does not hold
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void inject(ActivityNavigator navigation) {

    }

    @Override
    public int getLayoutId() {
        return 2131493574;
    }

    @Override
    public void initView() {
        SharedPreferences.Editor editor = AppUtils.getPreferences(this,
                StringDecoder.decode("")).edit();
        editor.putLong(StringDecoder.decode(""), 0L);
        // commit writes synchronously on the calling thread, so the reset value is on disk before
        // the pages are created.
        editor.commit();
        mFragments.add(WXVideoChatFragment.newInstance());
        mFragments.add(WXVideoCameraFragment.newInstance());
        mFragments.add(WXVideoSaveListFragment.newInstance());
        mAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager());
        mAdapter.modifyList(mFragments);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates a page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setSelcteStatusView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // onPageSelected is not fired for the page shown first, so the tab row is set to page 0
        // explicitly.
        setSelcteStatusView(0);
    }

    /**
     * Each case sets all three tabs, so the result depends only on position and not on the
     * previous selection. Any position outside 0 to 2 leaves the tabs unchanged.
     */
    private void setSelcteStatusView(int position) {
        switch (position) {
            case 0:
                mTxtImgChat.setTextColor(getResources().getColor(R.color.white));
                mTxtImgCamera.setTextColor(getResources().getColor(2131099803));
                mTxtImgDownload.setTextColor(getResources().getColor(2131099803));
                mViewLineChat.setVisibility(View.VISIBLE);
                mViewLineImgCamera.setVisibility(View.INVISIBLE);
                mViewLineImgDownload.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTxtImgChat.setTextColor(getResources().getColor(2131099803));
                mTxtImgCamera.setTextColor(getResources().getColor(R.color.white));
                mTxtImgDownload.setTextColor(getResources().getColor(2131099803));
                mViewLineChat.setVisibility(View.INVISIBLE);
                mViewLineImgCamera.setVisibility(View.VISIBLE);
                mViewLineImgDownload.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mTxtImgChat.setTextColor(getResources().getColor(2131099803));
                mTxtImgCamera.setTextColor(getResources().getColor(2131099803));
                mTxtImgDownload.setTextColor(getResources().getColor(R.color.white));
                mViewLineChat.setVisibility(View.INVISIBLE);
                mViewLineImgCamera.setVisibility(View.INVISIBLE);
                mViewLineImgDownload.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void netError() {

    }

    @OnClick
    public void onClick(View view) {
        int i = view.getId();
        // The back id finishes the activity; the three tab ids select pages 0, 1 and 2 in the same
        // order as mFragments.
        if (i == 2131297001) {
            finish();
        } else if (i == 2131297704) {
            mViewPager.setCurrentItem(0);
            // setCurrentItem fires onPageSelected only when the page actually changes. Calling
            // setSelcteStatusView directly keeps the tabs right even when the tapped tab is
            // already showing, and a repeated call does no harm.
            setSelcteStatusView(0);

        } else if (i == 2131297703) {
            mViewPager.setCurrentItem(1);
            setSelcteStatusView(1);

        } else if (i == 2131297705) {
            mViewPager.setCurrentItem(2);
            setSelcteStatusView(2);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emptyEvent(EmptyEvent messageEvent) {

    }
}
