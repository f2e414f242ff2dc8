/*
 * Binds the mad_view_news_tab layout, which holds an ad card container, a TabLayout and a
 * ViewPager2, to typed fields. Both inflate overloads build the layout and pass its root to bind.
 * bind resolves the three child ids in order and either constructs the binding or throws with the
 * name of the first missing id. The root must be a LinearLayout.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solroto.adsdk.R;

import app.util.StringDecoder;

public final class MadViewNewsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final TabLayout newsTablayout;

  @NonNull
  public final ViewPager2 newsViewpager;

  private MadViewNewsTabBinding(@NonNull LinearLayout rootView, @NonNull CardView adContainer, @NonNull TabLayout newsTablayout,
      @NonNull ViewPager2 newsViewpager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.newsTablayout = newsTablayout;
    this.newsViewpager = newsViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MadViewNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadViewNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attachment is done
    // explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mad_view_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadViewNewsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. The first null lookup breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.news_tablayout;
      TabLayout newsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTablayout == null) {
        break missingId;
      }

      id = R.id.news_viewpager;
      ViewPager2 newsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewpager == null) {
        break missingId;
      }

      // Only reached when all three views were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new MadViewNewsTabBinding((LinearLayout) rootView, adContainer, newsTablayout, newsViewpager);
    }
    // Converts the id of the view that was not found into its resource name, so the thrown message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
