/*
 * Binds views from a fragment's layout to the fragment's fields and wires two of them to its click
 * handler, then undoes that on unbind. The constructor finds each required view by id in the
 * source view, casts it to the expected widget type and stores it on the target. The delete button
 * and the check view also get listeners that forward clicks to target.onClickView. unbind clears
 * those fields and listeners, and it works only once per binding.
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

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WXImgSaveListFragment_ViewBinding implements Unbinder {
  public WXImgSaveListFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  public View deleteButtonView;

  public View checkView;

  @UiThread
  public WXImgSaveListFragment_ViewBinding(final WXImgSaveListFragment target, View source) {
    this.target = target;

    View view;
    String description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, R.id.elv_wximg_list, description);
    target.mListView = Utils.castView(view, R.id.elv_wximg_list, description, ExpandableListView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, R.id.ll_wximg_checkall, description);
    target.mLLCheckAll = Utils.castView(view, R.id.ll_wximg_checkall, description, LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wximg_del, StringDecoder.decode(""));
    target.mBtnDel = Utils.castView(view, R.id.tv_wximg_del, StringDecoder.decode(""), Button.class);
    deleteButtonView = view;
    // Both listeners pass the clicked view to the same target method.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, R.id.ll_empty, description);
    target.mEmptyView = Utils.castView(view, R.id.ll_empty, description, LinearLayout.class);
    // The check view is not stored on the fragment, only here for its listener.
    view = Utils.findRequiredView(source, R.id.iv_wximg_check, StringDecoder.decode(""));
    checkView = view;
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
    WXImgSaveListFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    this.target = null;

    target.mListView = null;
    target.mLLCheckAll = null;
    target.mBtnDel = null;
    target.mEmptyView = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
