/*
 * Binds five required views from the source layout to fields on the target activity, and routes
 * clicks on two views to the target's onClickView through SafeClickListener. The two clicked views
 * are also kept in fields of this binding so that unbind can detach their listeners. unbind clears
 * every binding field and can run only once.
 */
package com.solroto.clean.tool.wechat.activity;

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

import app.util.StringDecoder;

public class WechatCleanAudActivity_ViewBinding implements Unbinder {
  public WechatCleanAudActivity target;

  /**
   * This is the same object as target.tv_delete, kept here so unbind can still remove its listener
   * after clearing the target's field.
   */
  public View deleteView;

  /**
   * This view is never stored on the target, so this field is the only reference unbind has for
   * detaching its listener.
   */
  public View clickableView;

  @UiThread
  public WechatCleanAudActivity_ViewBinding(WechatCleanAudActivity target, View source) {
    this.target = target;

    String recycleViewDescription = StringDecoder.decode("");
    target.recycle_view = Utils.castView(Utils.findRequiredView(source, 2131298046, recycleViewDescription), 2131298046, recycleViewDescription, RecyclerView.class);
    String checkAllDescription = StringDecoder.decode("");
    target.cb_checkall = Utils.castView(Utils.findRequiredView(source, 2131296665, checkAllDescription), 2131296665, checkAllDescription, TextView.class);
    // The view is looked up once and cast separately, so the raw View can hold the listener and
    // the typed TextView can go to the target.
    View foundDeleteView = Utils.findRequiredView(source, 2131298568, StringDecoder.decode(""));
    target.tv_delete = Utils.castView(foundDeleteView, 2131298568, StringDecoder.decode(""), TextView.class);
    deleteView = foundDeleteView;
    foundDeleteView.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        // The anonymous listener captures the target parameter directly, so clicks reach the
        // activity for as long as the listener stays attached.
        target.onClickView(v);
      }
    });
    String titleDescription = StringDecoder.decode("");
    target.cons_title = Utils.castView(Utils.findRequiredView(source, 2131296731, titleDescription), 2131296731, titleDescription, ConstraintLayout.class);
    String notNetDescription = StringDecoder.decode("");
    target.layout_not_net = Utils.castView(Utils.findRequiredView(source, 2131297606, notNetDescription), 2131297606, notNetDescription, LinearLayout.class);
    // Unlike the other views, this one is not cast or assigned to the target; only its clicks are
    // used.
    View foundClickableView = Utils.findRequiredView(source, 2131297068, StringDecoder.decode(""));
    clickableView = foundClickableView;
    foundClickableView.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatCleanAudActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    // Nulling target before clearing the fields means a second unbind throws instead of running
    // again.
    this.target = null;

    target.recycle_view = null;
    target.cb_checkall = null;
    target.tv_delete = null;
    target.cons_title = null;
    target.layout_not_net = null;

    // The listeners are removed because they hold the activity; if they stayed attached, clicks
    // would still reach onClickView after unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }

}
