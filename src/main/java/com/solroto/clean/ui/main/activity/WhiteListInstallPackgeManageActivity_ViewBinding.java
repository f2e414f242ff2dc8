/*
 * Binds WhiteListInstallPackgeManageActivity's RecyclerView and empty-state layout by id and
 * forwards clicks on the back view to target.onViewClick. unbind nulls both fields and detaches
 * the listener, and throws if it is called a second time.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class WhiteListInstallPackgeManageActivity_ViewBinding implements Unbinder {
  public WhiteListInstallPackgeManageActivity target;

  public View viewBack;

  @UiThread
  public WhiteListInstallPackgeManageActivity_ViewBinding(
      final WhiteListInstallPackgeManageActivity target, View source) {
    this.target = target;

    View view;
    String description;
    description = StringDecoder.decode("");
    // findRequiredView and castView throw IllegalStateException with the description if the id is
    // missing or the view has the wrong class.
    view = Utils.findRequiredView(source, 2131298046, description);
    target.mRecyclerView = Utils.castView(view, 2131298046, description, RecyclerView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297706, description);
    target.mLLEmptyView = Utils.castView(view, 2131297706, description, LinearLayout.class);
    // The back view is kept in viewBack only so unbind can remove its listener, which captures
    // target.
    view = Utils.findRequiredView(source, 2131297001, 
    StringDecoder.decode(""));
    viewBack = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListInstallPackgeManageActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException(
    StringDecoder.decode(""));
    this.target = null;

    target.mRecyclerView = null;
    target.mLLEmptyView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
