/*
 * Holds direct references to the views of the news tab layout: a linear root with an ad container,
 * a tab strip, a view pager and a status bar view. inflate builds the layout and hands it to bind.
 * bind looks up each required child by id and returns the binding only when all four are found.
 * The first missing child stops the lookup with a NullPointerException carrying that id's resource
 * name.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solroto.adsdk.R;

import app.util.StringDecoder;

public final class FragmentNewsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TabLayout newsTablayout;

  @NonNull
  public final ViewPager newsViewpager;

  @NonNull
  public final View statusBar;

  private FragmentNewsTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TabLayout newsTablayout, @NonNull ViewPager newsViewpager, @NonNull View statusBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.newsTablayout = newsTablayout;
    this.newsViewpager = newsViewpager;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so both inflate paths end in bind.
    // When attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the id that was not found. If the tab layout is missing, for example, id is
    // R.id.news_tablayout when the block is left.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.news_tablayout;
      TabLayout newsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTablayout == null) {
        break missingId;
      }

      id = R.id.news_viewpager;
      ViewPager newsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewpager == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FragmentNewsTabBinding((LinearLayout) rootView, adContainer, newsTablayout, newsViewpager, statusBar);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
