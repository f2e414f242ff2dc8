/*
 * Binds views found under a source view to fields of a WechatCleanFileActivity and routes clicks
 * on two of them to its onClickView. The constructor looks up each view, casts it into a target
 * field, and keeps the two clickable views so unbind can detach their listeners. unbind then
 * clears the target's fields, and it works once per binding.
 */
package com.solroto.clean.tool.wechat.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.widget.xrecyclerview.XRecyclerView;

import app.util.StringDecoder;

public class WechatCleanFileActivity_ViewBinding implements Unbinder {
  public WechatCleanFileActivity target;

  /**
   * Held only so unbind can remove the delete view's click listener.
   */
  public View viewDelete;

  public View viewClickable;

  @UiThread
  public WechatCleanFileActivity_ViewBinding(final WechatCleanFileActivity target, View source) {
    this.target = target;

    View view;
    String description;
    description = StringDecoder.decode("");
    // The description is used only in the error raised when no view with this id exists.
    view = Utils.findRequiredView(source, 2131296665, description);
    target.cb_checkall = Utils.castView(view, 2131296665, description, TextView.class);
    view = Utils.findRequiredView(source, 2131298568, StringDecoder.decode(""));
    target.tv_delete = Utils.castView(view, 2131298568, StringDecoder.decode(""), TextView.class);
    // The view variable is reused below, so the delete view is saved before it is overwritten.
    viewDelete = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297606, description);
    target.layoutNotNet = Utils.castView(view, 2131297606, description, LinearLayout.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298054, description);
    target.recyclerView = Utils.castView(view, 2131298054, description, XRecyclerView.class);
    // This view fills no target field; it is kept only for its click listener.
    view = Utils.findRequiredView(source, 2131297068, StringDecoder.decode(""));
    viewClickable = view;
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
    WechatCleanFileActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.cb_checkall = null;
    target.tv_delete = null;
    target.layoutNotNet = null;
    target.recyclerView = null;

    // Removing the listeners drops their anonymous classes, which hold the activity, from the
    // views.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewClickable.setOnClickListener(null);
    viewClickable = null;
  }
}
