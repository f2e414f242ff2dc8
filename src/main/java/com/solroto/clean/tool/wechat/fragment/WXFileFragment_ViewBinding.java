/*
 * Binds a WXFileFragment's views from a source view. The constructor looks up the list, the bottom
 * bar and the delete button, stores them on the fragment, and gives the delete and check-all
 * buttons listeners that forward clicks to target.onClickView. unbind reverses this by clearing
 * those fields and listeners; it may run only once, because a second call finds target null and
 * throws.
 */
package com.solroto.clean.tool.wechat.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WXFileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public WXFileFragment target;

  public View mBtnDelView;

  public View mBtnCheckAllView;

  @UiThread
  public WXFileFragment_ViewBinding(final WXFileFragment target, View source) {
    this.target = target;

    View view;
    String description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, R.id.listview, description);
    target.mListView = Utils.findRequiredViewAsType(view, R.id.listview, description, ExpandableListView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, R.id.ll_fl_bottom, description);
    target.mLLCheckAll = Utils.findRequiredViewAsType(view, R.id.ll_fl_bottom, description, LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDel, StringDecoder.decode(""));
    target.mBtnDel = Utils.findRequiredViewAsType(view, R.id.btnDel, StringDecoder.decode(""), Button.class);
    // Kept so unbind can detach this button's listener.
    mBtnDelView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    // The check-all button gets only a listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_check_all, StringDecoder.decode(""));
    mBtnCheckAllView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXFileFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;

    // Detaching the listeners releases the anonymous classes' captured reference to the fragment.
    mBtnDelView.setOnClickListener(null);
    mBtnDelView = null;
    mBtnCheckAllView.setOnClickListener(null);
    mBtnCheckAllView = null;
  }
}
