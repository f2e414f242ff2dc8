/*
 * Binds WXCleanVideoActivity's tab row and pager under a root view and forwards clicks on four
 * views to target.onClick. There, the back view finishes the activity and the chat, camera and
 * save list views select pages 0, 1 and 2. Binding has to run on the UI thread after the layout is
 * inflated. unbind clears the activity fields and the listeners, and it can only be called once.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class WXCleanVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binder as released.
   */
  public WXCleanVideoActivity target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to target.
   */
  public View viewImgSaveList;

  public View viewBack;

  public View viewImgChat;

  public View viewImgCamera;

  @UiThread
  public WXCleanVideoActivity_ViewBinding(final WXCleanVideoActivity target, View source) {
    this.target = target;

    View view;
    String description;
    description = StringDecoder.decode("");
    // A missing id or a view of the wrong class throws IllegalStateException carrying the
    // description, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, 2131298902, description);
    target.mViewPager = Utils.castView(view, 2131298902, description, ViewPager.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298786, description);
    target.mTxtImgChat = Utils.castView(view, 2131298786, description, TextView.class);
    target.mViewLineChat = Utils.findRequiredView(source, 2131298881, 
    StringDecoder.decode(""));
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298785, description);
    target.mTxtImgCamera = Utils.castView(view, 2131298785, description, TextView.class);
    target.mViewLineImgCamera = Utils.findRequiredView(source, 2131298882, 
    StringDecoder.decode(""));
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298787, description);
    target.mTxtImgDownload = Utils.castView(view, 2131298787, description, TextView.class);
    target.mViewLineImgDownload = Utils.findRequiredView(source, 2131298883, 
    StringDecoder.decode(""));
    // The same found view is both the activity's llImgSaveList and the saved click view.
    view = Utils.findRequiredView(source, 2131297705, 
    StringDecoder.decode(""));
    target.llImgSaveList = Utils.castView(view, 2131297705, 
    StringDecoder.decode(""), LinearLayout.class);
    viewImgSaveList = view;
    // A click on the save list view makes onClick show page 2 and highlight the third tab.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no activity field; its click makes onClick call finish.
    view = Utils.findRequiredView(source, 2131297001, 
    StringDecoder.decode(""));
    viewBack = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297704, 
    StringDecoder.decode(""));
    viewImgChat = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297703, 
    StringDecoder.decode(""));
    viewImgCamera = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXCleanVideoActivity target = this.target;
    // Because this.target is nulled before the views, calling unbind again throws here.
    if (target == null) throw new IllegalStateException(
    StringDecoder.decode(""));
    this.target = null;

    target.mViewPager = null;
    target.mTxtImgChat = null;
    target.mViewLineChat = null;
    target.mTxtImgCamera = null;
    target.mViewLineImgCamera = null;
    target.mTxtImgDownload = null;
    target.mViewLineImgDownload = null;
    target.llImgSaveList = null;

    // Removing each listener drops the anonymous object that captured target.
    viewImgSaveList.setOnClickListener(null);
    viewImgSaveList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgChat.setOnClickListener(null);
    viewImgChat = null;
    viewImgCamera.setOnClickListener(null);
    viewImgCamera = null;
  }
}
