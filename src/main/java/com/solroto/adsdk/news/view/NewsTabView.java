package com.solroto.adsdk.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.solroto.adsdk.databinding.MadViewNewsTabBinding;
import com.solroto.adsdk.model.AdSize;
import com.solroto.adsdk.news.adapter.NewsPagerAdapter;

import app.prilemex.NativeAdLoader;
import news.ad.NewsTabAdListener;

/**
 * The news feed tab as a view: an ad card over the channel tabs and their pages. Pages appear
 * once setup is called with the fragment manager of the screen holding this view.
 */
public class NewsTabView extends FrameLayout {
    private final MadViewNewsTabBinding binding;
    /** Set by NewsTabAdListener once the ad has shown, so showAd loads it only once. */
    public boolean adPosted;

    public NewsTabView(@NonNull Context context) {
        this(context, null);
    }

    public NewsTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = MadViewNewsTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public MadViewNewsTabBinding getBinding() {
        return binding;
    }

    /** Builds one page per news channel, with the channels' titles on the tabs. */
    public void setup(FragmentManager fragmentManager) {
        // Channels, their pages and titles come from the pager adapter of the news tab fragment.
        NewsPagerAdapter channels = new NewsPagerAdapter(fragmentManager);
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        binding.newsViewpager.setAdapter(new FragmentStateAdapter(fragmentManager, owner.getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return channels.getItem(position);
            }

            @Override
            public int getItemCount() {
                return channels.getCount();
            }
        });
        new TabLayoutMediator(binding.newsTablayout, binding.newsViewpager,
                (tab, position) -> tab.setText(channels.getPageTitle(position))).attach();
    }

    /** Loads the news tab ad into the ad card, unless it has shown already or the tab is hidden. */
    public void showAd() {
        if (adPosted || getVisibility() != View.VISIBLE) {
            return;
        }
        NativeAdLoader.loadNativeAd(getContext().getString(2131755080),
                AdSize.width(binding.adContainer.getWidth()), new NewsTabAdListener(this));
    }
}
