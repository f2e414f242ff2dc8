package com.solroto.adsdk.news.adapter;

import OooooO0.o000O_2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solroto.adsdk.news.fragment.MadNewsBdFragment;

import java.util.List;

import o0O00oO0.OooOO0O_2;

import app.util.StringDecoder;

public final class NewsPagerAdapter extends FragmentPagerAdapter {
  public static final NewsPagerAdapter.Companion Companion = new NewsPagerAdapter.Companion();
  private MadNewsBdFragment currentFragment;
  private static final List<OooOO0O_2<Integer, String>> channelList;
  private boolean autoRefresh;

  @Override
  public int getCount() {
     return channelList.size();
  }

  @Override
  public Fragment getItem(int position) {
     MadNewsBdFragment fragment = MadNewsBdFragment.instance(((Number)((OooOO0O_2)channelList.get(position)).OooO0o0).intValue(), this.autoRefresh);
     return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
     return (CharSequence)((OooOO0O_2)channelList.get(position)).OooO0o;
  }

  public final MadNewsBdFragment getCurrentFragment() {
     return this.currentFragment;
  }

  public final void setCurrentFragment(MadNewsBdFragment currentFragment) {
     this.currentFragment = currentFragment;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object newItem) {
     super.setPrimaryItem(container, position, newItem);
     this.currentFragment = newItem instanceof MadNewsBdFragment ? (MadNewsBdFragment)newItem : null;
  }

  public NewsPagerAdapter(FragmentManager mgr) {
     super(mgr, 1);
  }

  public NewsPagerAdapter(Fragment mgr) {
     this(mgr.getChildFragmentManager());
     this.autoRefresh = true;
  }

  static {
     channelList = o000O_2.OooOOO(new OooOO0O_2[]{
           new OooOO0O_2<>(1081, StringDecoder.decode("")),
           new OooOO0O_2<>(1022, StringDecoder.decode("")),
           new OooOO0O_2<>(1057, StringDecoder.decode("")),
           new OooOO0O_2<>(1043, StringDecoder.decode("")),
           new OooOO0O_2<>(1035, StringDecoder.decode("")),
           new OooOO0O_2<>(1021, StringDecoder.decode("")),
           new OooOO0O_2<>(1068, StringDecoder.decode("")),
           new OooOO0O_2<>(1025, StringDecoder.decode("")),
           new OooOO0O_2<>(1034, StringDecoder.decode("")),
           new OooOO0O_2<>(1080, StringDecoder.decode("")),
           new OooOO0O_2<>(1008, StringDecoder.decode(""))});
  }

  public static final class Companion {
     private Companion() {
     }
  }
}
