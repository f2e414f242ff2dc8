/*
 * Supplies ViewPager2 with one fragment per TabItem, created by reflection from the item's
 * fragmentClass. getFragment first asks the activity's fragment manager for a fragment whose tag
 * joins a decoded prefix with the item id. It creates a new instance only when no such fragment is
 * found.
 */
package com.solroto.app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model.TabItem;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class MainTabAdapter extends FragmentStateAdapter {
  private final List<TabItem> list;
  private final FragmentActivity fragmentActivity;

  public final List<TabItem> getList() {
    return this.list;
  }

  @Override
  public Fragment createFragment(int position) {
    try {
      // newInstance needs an accessible no-argument constructor; any exception it throws, checked
      // or not, reaches sneakyThrow unchanged.
      Object instance = list.get(position).fragmentClass.newInstance();
      Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
      return (Fragment)instance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final Fragment getFragment(int position) {
    Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(Intrinsics.stringPlus(StringDecoder.decode(""), this.getItemId(position)));
    if (fragment == null) {
      // A fragment made here is not added to the fragment manager, so it is a different instance
      // from any page ViewPager2 later creates for this position.
      return this.createFragment(position);
    }
    return fragment;
  }

  @Override
  public int getItemCount() {
    // The tab list passed in sets the page count, and this adapter never changes it.
    return list.size();
  }

  public MainTabAdapter(FragmentActivity fragmentActivity, List<TabItem> list) {
    super(fragmentActivity);
    Intrinsics.checkNotNullParameter(fragmentActivity, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
    this.fragmentActivity = fragmentActivity;
    this.list = list;
  }

  // Rethrows checked exceptions from Class.newInstance without wrapping them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
