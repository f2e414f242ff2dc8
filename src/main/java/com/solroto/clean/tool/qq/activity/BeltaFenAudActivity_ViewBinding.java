/*
 * Binds the views of a BeltaFenAudActivity layout to the activity's fields and routes two views'
 * clicks to it. The constructor looks up each required view in source by id, casts it and stores
 * it on target, then wires the delete and setting views to target.onClickView. Those two views are
 * also kept in fields so that unbind can detach their listeners. unbind clears the target fields
 * and may run only once.
 */
package com.solroto.clean.tool.qq.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class BeltaFenAudActivity_ViewBinding implements Unbinder {
  public BeltaFenAudActivity target;

  /**
   * Same view as target.tv_delete, kept so unbind can clear its click listener.
   */
  public View deleteView;

  /**
   * The setting view is never stored on target, so this field is unbind's only handle for
   * detaching its listener.
   */
  public View settingView;

  @UiThread
  public BeltaFenAudActivity_ViewBinding(final BeltaFenAudActivity target, View source) {
    this.target = target;

    View view;
    String recycleViewDesc = StringDecoder.decode("");
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here rather than later.
    target.recycle_view = Utils.<RecyclerView>castView(Utils.findRequiredView(source, R.id.recycle_view, recycleViewDesc), R.id.recycle_view, recycleViewDesc, RecyclerView.class);
    String consTitleDesc = StringDecoder.decode("");
    target.cons_title = Utils.<ConstraintLayout>castView(Utils.findRequiredView(source, R.id.cons_title, consTitleDesc), R.id.cons_title, consTitleDesc, ConstraintLayout.class);
    String layoutNotNetDesc = StringDecoder.decode("");
    target.layout_not_net = Utils.<LinearLayout>castView(Utils.findRequiredView(source, R.id.layout_not_net, layoutNotNetDesc), R.id.layout_not_net, layoutNotNetDesc, LinearLayout.class);
    String checkAllDesc = StringDecoder.decode("");
    target.cb_checkall = Utils.<TextView>castView(Utils.findRequiredView(source, R.id.cb_checkall, checkAllDesc), R.id.cb_checkall, checkAllDesc, TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, StringDecoder.decode(""));
    target.tv_delete = Utils.<TextView>castView(view, R.id.tv_delete, StringDecoder.decode(""), TextView.class);
    deleteView = view;
    // Both listeners call the same target.onClickView, which must tell the views apart by the View
    // it receives.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, StringDecoder.decode(""));
    settingView = view;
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
    BeltaFenAudActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.recycle_view = null;
    target.cons_title = null;
    target.layout_not_net = null;
    target.cb_checkall = null;
    target.tv_delete = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
