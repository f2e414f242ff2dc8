/*
 * Binds the views of a CleanMusicManageActivity layout to the activity's fields and sends clicks
 * back to it. The constructor finds each required view in source with ButterKnife's Utils, casts
 * it to its field's type and stores it on target. Two views also get SafeClickListener handlers
 * that call target.onViewClick. The binding keeps target and both clickable views, so unbind can
 * clear the activity's fields and detach the listeners.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class CleanMusicManageActivity_ViewBinding implements Unbinder {
  public CleanMusicManageActivity target;

  public View btnDelView;

  public View clickView;

  @UiThread
  public CleanMusicManageActivity_ViewBinding(CleanMusicManageActivity target, View source) {
    this.target = target;

    // Utils puts this description into the exception it throws when the view is missing or of the
    // wrong type.
    String recyclerViewDescription = StringDecoder.decode("");
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, 2131298053, recyclerViewDescription), 2131298053, recyclerViewDescription, RecyclerView.class);
    View view = Utils.findRequiredView(source, 2131296641, StringDecoder.decode(""));
    target.mBtnDel = Utils.castView(view, 2131296641, StringDecoder.decode(""), Button.class);
    // Kept so unbind can remove the listener attached below.
    btnDelView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        // Both listeners call the same method, which tells them apart by the view it is given.
        target.onViewClick(view);
      }
    });
    String checkBoxAllDescription = StringDecoder.decode("");
    target.mCheckBoxAll = Utils.castView(Utils.findRequiredView(source, 2131296681, checkBoxAllDescription), 2131296681, checkBoxAllDescription, ImageButton.class);
    String checkAllDescription = StringDecoder.decode("");
    target.mLLCheckAll = Utils.castView(Utils.findRequiredView(source, 2131297694, checkAllDescription), 2131297694, checkAllDescription, LinearLayout.class);
    String emptyViewDescription = StringDecoder.decode("");
    target.mLLEmptyView = Utils.castView(Utils.findRequiredView(source, 2131297699, emptyViewDescription), 2131297699, emptyViewDescription, LinearLayout.class);
    // Only a listener is attached here; no target field receives this view.
    clickView = Utils.findRequiredView(source, 2131297001, StringDecoder.decode(""));
    clickView.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanMusicManageActivity target = this.target;
    // The first call clears target, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnDel = null;
    target.mCheckBoxAll = null;
    target.mLLCheckAll = null;
    target.mLLEmptyView = null;

    // Detaching the listeners drops the views' references to the anonymous handlers, which hold
    // target.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
