/*
 * Fills WhiteListSpeedAddActivity's view fields and routes two of its clicks. The constructor
 * finds each required view in source, casts it to its expected widget class, and writes it into a
 * field of the activity. The add button and the back icon are also kept here and given a
 * SafeClickListener that forwards to target.onClickView. unbind clears those activity fields and
 * detaches both listeners, using the local copy of target after this.target is set to null.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class WhiteListSpeedAddActivity_ViewBinding implements Unbinder {
  public WhiteListSpeedAddActivity target;

  /**
   * Same view that is stored in target.mBtnAdd, kept here so unbind can remove its listener.
   */
  public View viewBtnAdd;

  public View viewIvBack;

  @UiThread
  public WhiteListSpeedAddActivity_ViewBinding(final WhiteListSpeedAddActivity target,
      View source) {
    this.target = target;

    View view;
    // castView fails if the found view is not an instance of the given class, so a layout change
    // to a widget's type shows up at bind time and not later.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView,
        StringDecoder.decode("")), R.id.recyclerView,
        StringDecoder.decode(""), RecyclerView.class);
    // The one lookup is used twice: cast into the activity's Button field and kept as viewBtnAdd
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, StringDecoder.decode(""));
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, StringDecoder.decode(""), Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    // This class attaches no listener to iv_next or ll_checkAll; it only exposes them through the
    // activity fields.
    target.mCheckBoxAll = Utils.castView(Utils.findRequiredView(source, R.id.iv_next,
        StringDecoder.decode("")), R.id.iv_next, StringDecoder.decode(""),
        ImageButton.class);
    target.mCheckAll = Utils.castView(Utils.findRequiredView(source, R.id.ll_checkAll,
        StringDecoder.decode("")), R.id.ll_checkAll, StringDecoder.decode(""),
        LinearLayout.class);
    target.mTvSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub_name,
        StringDecoder.decode("")), R.id.tv_sub_name, StringDecoder.decode(""),
        TextView.class);
    target.mTvAddTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_mode,
        StringDecoder.decode("")), R.id.tv_mode, StringDecoder.decode(""),
        TextView.class);
    // The back icon gets no activity field, only the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_back, StringDecoder.decode(""));
    viewIvBack = view;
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
    WhiteListSpeedAddActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // The activity fields are cleared through the local target, because this.target was already
    // nulled above.
    target.mRecyclerView = null;
    target.mBtnAdd = null;
    target.mCheckBoxAll = null;
    target.mCheckAll = null;
    target.mTvSubTitle = null;
    target.mTvAddTitle = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
