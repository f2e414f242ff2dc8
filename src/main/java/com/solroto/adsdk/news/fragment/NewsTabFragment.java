/*
 * Hosts the news tabs: a ViewPager filled by NewsPagerAdapter and a TabLayout linked to it, plus
 * an optional status-bar spacer and a native ad container. onCreateView inflates the binding,
 * onViewCreated reads the showStatusHolder argument and calls bindData, and onResume loads the ad
 * through a runnable posted on the container. Analytics events mark each resume and each tab
 * selection, and a timed event runs from onResume to onPause.
 */
package com.solroto.adsdk.news.fragment;

import app.click2.DispatchRunnable;

import analytics.StatisticsManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solroto.adsdk.databinding.FragmentNewsTabBinding;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.news.adapter.NewsPagerAdapter;

import app.prilemex.NativeAdLoader;

import ad.event.AdActionListener;

import app.config2.StatusBarUtils;

import app.util.StringDecoder;

public class NewsTabFragment extends Fragment {

    /**
     * Defaults to true and is only overwritten from the arguments in onViewCreated, before
     * bindData reads it.
     */
    private boolean showStatusHolder = true;

    private FragmentNewsTabBinding binding;
    /**
     * Set once the ad reports it was hidden; from then on setupAd stops loading ads on later
     * resumes.
     */
    private boolean adClosed;

    /**
     * Runs on every resume until the ad is closed, so each resume requests a new ad. Posting to
     * the container defers the call to the UI thread queue, after the pending layout, so the width
     * used as the ad size is normally the laid-out width rather than 0.
     */
    private void setupAd() {
        if (adClosed) {
            return;
        }
        binding.adContainer.post(new DispatchRunnable(this));
    }

    /**
     * Requests a native ad sized to the container width. On load the ad is placed in adContainer;
     * on hide it is removed and adClosed is set.
     */
    private void showAd() {
        NativeAdLoader.loadNativeAd(getString(2131755080),
                AdSize.width(binding.adContainer.getWidth()), new AdActionListener() {
                    @Override
                    public void onHideAd(@NonNull AdInfo info) {
                        info.hideAd();
                        adClosed = true;
                    }

                    @Override
                    public void onAdLoad(@NonNull AdInfo info) {
                        info.showAd(binding.adContainer);
                    }
                });
    }

    /**
     * Stores the flag under the same key that onViewCreated reads it from.
     */
    public static NewsTabFragment newInstance(boolean showStatusHolder) {

        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(""), showStatusHolder);

        NewsTabFragment fragment = new NewsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call builds a new pager adapter and adds one more tab-selection listener; onViewCreated
     * calls it once per created view.
     */
    public void bindData() {
        if (!showStatusHolder)
            binding.statusBar.setVisibility(View.GONE);

        NewsPagerAdapter adapter = new NewsPagerAdapter(this);
        binding.newsViewpager.setAdapter(adapter);
        // Linking the tab layout to the pager makes the tabs follow the adapter's pages.
        binding.newsTablayout.setupWithViewPager(binding.newsViewpager);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence text = tab.getText();
                // Tabs without text send no event; otherwise the tab's text is sent as the event
                // parameter.
                if (text != null) {
                    StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), text.toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        TabLayout newsTablayout = binding.newsTablayout;
        newsTablayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key keep the default of true.
        if (arguments != null)
            showStatusHolder = arguments.getBoolean(StringDecoder.decode(""), true);

        bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setImmersiveStatusBar(getActivity());

        StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
        // Starts a timed event that onPause ends, so each visible period is measured from resume
        // to pause.
        StatisticsManager.INSTANCE.onEventStart(StringDecoder.decode(""));

        setupAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.INSTANCE.onEventEnd(StringDecoder.decode(""));
    }

    // Entry point for the runnable posted in setupAd().
    public static void dispatchShowAd(NewsTabFragment fragment) {
        fragment.showAd();
    }
}
