/*
 * Looks up fourteen views in NewPlusCleanMainFragment's layout, type-checks them and stores them
 * in the fragment's fields, and wires three clickable views to the fragment's nowClean method.
 * Lookups run in the order of the constructor body. A missing or mistyped view throws before the
 * remaining ones are bound, which leaves the fragment partly filled in. unbind nulls every field
 * the constructor set and detaches the three listeners, and it succeeds only once per binding.
 */
package com.solroto.clean.ui.clean.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.ui.clean.view.ObservableScrollView;
import com.solroto.clean.ui.view.HomeMainTableView;
import com.solroto.clean.ui.view.HomeToolTableView;
import com.solroto.clean.widget.ClearCardView;
import com.solroto.clean.widget.CommonTitleLayout;

import app.util.StringDecoder;

/**
 * Binds the views and click handlers of {@link NewPlusCleanMainFragment}.
 */
public class NewPlusCleanMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in the constructor; nulled in unbind, where null means the
   * binding was already released.
   */
  public NewPlusCleanMainFragment target;

  /**
   * The first of these three is the same view stored as layoutDeepClean; the other two are
   * clickable only and match no fragment field.
   */
  public View view2131297599;

  public View view2131298897;

  public View view2131297591;

  /**
   * Runs on the UI thread because it reads views. Each findRequiredView call throws if the id is
   * not found under source, and each castView throws if the view is not of the requested class.
   */
  @UiThread
  public NewPlusCleanMainFragment_ViewBinding(final NewPlusCleanMainFragment target, View source) {
    this.target = target;

    View view;
    String description;
    // description is reassigned before each lookup so that findRequiredView and castView for the
    // same view receive the same message.
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298552, description);
    target.tvCleanUp = Utils.castView(view, 2131298552, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296925, description);
    target.homeMainTableView = Utils.castView(view, 2131296925, description, HomeMainTableView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296926, description);
    target.homeToolTableView = Utils.castView(view, 2131296926, description, HomeToolTableView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296699, description);
    target.clearVideoLayout = Utils.castView(view, 2131296699, description, ClearCardView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296697, description);
    target.clearImageLayout = Utils.castView(view, 2131296697, description, ClearCardView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296698, description);
    target.clearSoundLayout = Utils.castView(view, 2131296698, description, ClearCardView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296717, description);
    target.commonTitleLayout = Utils.castView(view, 2131296717, description, CommonTitleLayout.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297614, description);
    target.mScrollView = Utils.castView(view, 2131297614, description, ObservableScrollView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296345, description);
    target.adClean = Utils.castView(view, 2131296345, description, FrameLayout.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297054, description);
    target.ivPermissionGuide = Utils.castView(view, 2131297054, description, ImageView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296872, description);
    target.frameDeviceInfo = Utils.castView(view, 2131296872, description, FrameLayout.class);
    // This view is both stored as layoutDeepClean and made clickable, so it is held twice: on the
    // fragment for its own use, and here so unbind can remove the listener.
    view = Utils.findRequiredView(source, 2131297599, StringDecoder.decode(""));
    target.layoutDeepClean = Utils.castView(view, 2131297599, StringDecoder.decode(""), LinearLayout.class);
    view2131297599 = view;
    // All three listeners call nowClean, so every tap ends in the same fragment method, which
    // receives the tapped view.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.nowClean(v);
      }
    });
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297069, description);
    target.mIvImg = Utils.castView(view, 2131297069, description, ImageView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297588, description);
    target.mLayoutBtnClean = Utils.castView(view, 2131297588, description, LinearLayout.class);
    // No cast here, because only the listener is attached and the view's type is never checked.
    view = Utils.findRequiredView(source, 2131298897, StringDecoder.decode(""));
    view2131298897 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.nowClean(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297591, StringDecoder.decode(""));
    view2131297591 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.nowClean(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the target and clear the field first, so that a repeated unbind throws
    // IllegalStateException instead of nulling the fields a second time.
    NewPlusCleanMainFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Clearing every field the constructor set drops the fragment's references to the layout's
    // views, so after unbind the fragment must not read these fields.
    target.tvCleanUp = null;
    target.homeMainTableView = null;
    target.homeToolTableView = null;
    target.clearVideoLayout = null;
    target.clearImageLayout = null;
    target.clearSoundLayout = null;
    target.commonTitleLayout = null;
    target.mScrollView = null;
    target.adClean = null;
    target.ivPermissionGuide = null;
    target.frameDeviceInfo = null;
    target.layoutDeepClean = null;
    target.mIvImg = null;
    target.mLayoutBtnClean = null;

    // Listeners are removed after the fields are cleared because these views are reached through
    // the binding's own fields, not through the fragment.
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131298897.setOnClickListener(null);
    view2131298897 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
  }
}
