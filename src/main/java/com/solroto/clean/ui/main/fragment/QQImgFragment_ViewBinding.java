/*
 * Binds views from a fragment layout to QQImgFragment's fields, and sends clicks on the delete
 * button and the check-all view to the fragment's onClickView. The constructor looks up each
 * required view in source and casts it to its field's widget type. It also keeps the two clicked
 * views so that unbind can detach their listeners. After construction, unbind clears the fragment
 * fields; a second call throws.
 */
package com.solroto.clean.ui.main.fragment;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class QQImgFragment_ViewBinding implements Unbinder {
  public QQImgFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment's mBtnDel holds the same view
   * as a Button.
   */
  public View viewBtnDel;

  public View viewCheckAll;

  @UiThread
  public QQImgFragment_ViewBinding(final QQImgFragment target, View source) {
    this.target = target;

    View view;
    String listViewDesc = StringDecoder.decode("");
    target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.elv_qq_view, listViewDesc), R.id.elv_qq_view, listViewDesc, ExpandableListView.class);
    // The btn_del view is both stored in mBtnDel and given a listener, so it is looked up once and
    // reused for both steps.
    view = Utils.findRequiredView(source, R.id.btn_del, StringDecoder.decode(""));
    target.mBtnDel = Utils.castView(view, R.id.btn_del, StringDecoder.decode(""), Button.class);
    viewBtnDel = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    String checkAllDesc = StringDecoder.decode("");
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_check_all, checkAllDesc), R.id.ll_check_all, checkAllDesc, LinearLayout.class);
    String emptyViewDesc = StringDecoder.decode("");
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.empty_view_parent, emptyViewDesc), R.id.empty_view_parent, emptyViewDesc, LinearLayout.class);
    String emptyTitleDesc = StringDecoder.decode("");
    target.mTxtEmptyTilte = Utils.castView(Utils.findRequiredView(source, R.id.empty_title, emptyTitleDesc), R.id.empty_title, emptyTitleDesc, TextView.class);
    // check_all has no fragment field; only its listener and viewCheckAll refer to it.
    view = Utils.findRequiredView(source, R.id.check_all, StringDecoder.decode(""));
    viewCheckAll = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QQImgFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call stops here instead of
    // reaching the already-nulled views.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mListView = null;
    target.mBtnDel = null;
    target.mLLCheckAll = null;
    target.mEmptyView = null;
    target.mTxtEmptyTilte = null;

    // Clearing the listeners removes the views' references to the anonymous classes that capture
    // the fragment.
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
  }
}
