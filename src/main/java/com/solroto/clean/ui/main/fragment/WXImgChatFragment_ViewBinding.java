/*
 * Connects a WXImgChatFragment to views inside a root view. The constructor looks up each view by
 * id, stores four of them in the fragment's fields and sends clicks on two of them to the
 * fragment's onClickView. unbind undoes this by clearing those fields and removing both click
 * listeners.
 */
package com.solroto.clean.ui.main.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class WXImgChatFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, so a null value means the binding has already been released.
   */
  public WXImgChatFragment target;

  public View btnDelView;

  public View actionView;

  @UiThread
  public WXImgChatFragment_ViewBinding(final WXImgChatFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Each view is looked up by id in source and then cast to the type of the fragment field that
    // receives it.
    view = Utils.findRequiredView(source, 2131297681, StringDecoder.decode(""));
    fragment.mListView = Utils.castView(view, 2131297681, StringDecoder.decode(""), ExpandableListView.class);
    view = Utils.findRequiredView(source, 2131297694, StringDecoder.decode(""));
    fragment.mLLCheckAll = Utils.castView(view, 2131297694, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296641, StringDecoder.decode(""));
    fragment.mBtnDel = Utils.castView(view, 2131296641, StringDecoder.decode(""), Button.class);
    // The delete button is kept here as well so that unbind can remove its click listener.
    btnDelView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131297699, StringDecoder.decode(""));
    fragment.mEmptyView = Utils.castView(view, 2131297699, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296647, StringDecoder.decode(""));
    // This view is kept only here and is never stored in the fragment.
    actionView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WXImgChatFragment fragment = this.target;
    // target is cleared right after this check, so a second call to unbind throws.
    if (fragment == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    fragment.mListView = null;
    fragment.mLLCheckAll = null;
    fragment.mBtnDel = null;
    fragment.mEmptyView = null;

    // Both anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it.
    this.btnDelView.setOnClickListener(null);
    this.btnDelView = null;
    this.actionView.setOnClickListener(null);
    this.actionView = null;
  }
}
