package com.solroto.adsdk.news.fragment;

import androidx.fragment.app.Fragment;

// Base of the pages shown in the news ViewPager.
public abstract class BasePagerFragment extends Fragment {
}
