/*
 * Connects three rule rows of a WhiteListSettingActivity to that activity's click handling. The
 * constructor looks up each required view inside source and keeps it in a field. It gives each one
 * a SafeClickListener that passes the clicked View to target.onClickView, so that one method tells
 * the rows apart by the view it receives. unbind undoes this once, after construction.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WhiteListSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; a null value therefore marks this
   * binding as already unbound.
   */
  public WhiteListSettingActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity gets no field for this view.
   */
  public View viewCpuManagerRule;

  public View viewSpeedManagerRule;

  public View viewReduceManagerRule;

  @UiThread
  public WhiteListSettingActivity_ViewBinding(final WhiteListSettingActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView fails at once if the id is not in source, so a layout missing
    // any of the three rows breaks binding here.
    view = Utils.findRequiredView(source, R.id.layout_cpu_manager_rule,
        StringDecoder.decode(""));
    viewCpuManagerRule = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_speed_manager_rule,
        StringDecoder.decode(""));
    viewSpeedManagerRule = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reduce_manager_rule,
        StringDecoder.decode(""));
    viewReduceManagerRule = view;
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
    WhiteListSettingActivity target = this.target;
    // A second unbind call reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Detaching each listener matters because each anonymous listener captures target, and a view
    // left with it would keep the activity reachable.
    viewCpuManagerRule.setOnClickListener(null);
    viewCpuManagerRule = null;
    viewSpeedManagerRule.setOnClickListener(null);
    viewSpeedManagerRule = null;
    viewReduceManagerRule.setOnClickListener(null);
    viewReduceManagerRule = null;
  }
}
