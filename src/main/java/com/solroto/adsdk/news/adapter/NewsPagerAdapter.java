/*
 * Fragment pager over a fixed list of eleven channels, each a pair whose integer is passed to
 * MadNewsBdFragment.instance and whose string is the tab title. setPrimaryItem records the page
 * currently shown, so callers can reach it through getCurrentFragment. The behavior value passed
 * to the superclass resumes only the current fragment.
 */
package com.solroto.adsdk.news.adapter;

import kotlin.collections.CollectionsKt;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solroto.adsdk.news.fragment.MadNewsBdFragment;

import java.util.List;

import kotlin.Pair;

import app.util.StringDecoder;

public final class NewsPagerAdapter extends FragmentPagerAdapter {
  public static final NewsPagerAdapter.Companion Companion = new NewsPagerAdapter.Companion();
  private MadNewsBdFragment currentFragment;
  private static final List<Pair<Integer, String>> channelList;
  private boolean autoRefresh;

  @Override
  public int getCount() {
     return channelList.size();
  }

  @Override
  public Fragment getItem(int position) {
     // The pager calls this only when its manager has no fragment for this position yet;
     // autoRefresh is false from the FragmentManager constructor and true from the Fragment one.
     MadNewsBdFragment fragment = MadNewsBdFragment.instance(((Number)((Pair)channelList.get(position)).getFirst()).intValue(), this.autoRefresh);
     return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
     return (CharSequence)((Pair)channelList.get(position)).getSecond();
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
     // Any primary item that is not a MadNewsBdFragment sets the field to null.
     this.currentFragment = newItem instanceof MadNewsBdFragment ? (MadNewsBdFragment)newItem : null;
  }

  public NewsPagerAdapter(FragmentManager mgr) {
     // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so pages off
     // screen stay only started.
     super(mgr, 1);
  }

  public NewsPagerAdapter(Fragment mgr) {
     // Uses the fragment's child manager, so the pages are nested inside that fragment.
     this(mgr.getChildFragmentManager());
     this.autoRefresh = true;
  }

  static {
     channelList = CollectionsKt.listOf(new Pair[]{
           new Pair<>(1081, StringDecoder.decode("")),
           new Pair<>(1022, StringDecoder.decode("")),
           new Pair<>(1057, StringDecoder.decode("")),
           new Pair<>(1043, StringDecoder.decode("")),
           new Pair<>(1035, StringDecoder.decode("")),
           new Pair<>(1021, StringDecoder.decode("")),
           new Pair<>(1068, StringDecoder.decode("")),
           new Pair<>(1025, StringDecoder.decode("")),
           new Pair<>(1034, StringDecoder.decode("")),
           new Pair<>(1080, StringDecoder.decode("")),
           new Pair<>(1008, StringDecoder.decode(""))});
  }

  public static final class Companion {
     private Companion() {
     }
  }
}
