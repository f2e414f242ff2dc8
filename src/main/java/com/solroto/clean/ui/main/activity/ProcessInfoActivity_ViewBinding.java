/*
 * Binds ProcessInfoActivity's title text view and list to its fields and routes clicks on the back
 * view through a SafeClickListener to onBackPress. unbind may run only once; it nulls those fields
 * and removes the listener.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class ProcessInfoActivity_ViewBinding implements Unbinder {
  public ProcessInfoActivity target;

  /**
   * The back view is held only here so unbind can detach its listener; the activity has no field
   * for it.
   */
  public View viewBack;

  @UiThread
  public ProcessInfoActivity_ViewBinding(final ProcessInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTextTitle, StringDecoder.decode(""));
    target.mTextTitle = Utils.castView(view, R.id.mTextTitle, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.mRecyclerView, StringDecoder.decode(""));
    target.mRecyclerView = Utils.castView(view, R.id.mRecyclerView, StringDecoder.decode(""), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, StringDecoder.decode(""));
    viewBack = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onBackPress(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // reaches the finished activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
