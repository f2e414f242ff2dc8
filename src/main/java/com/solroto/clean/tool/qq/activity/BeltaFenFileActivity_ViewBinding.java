/*
 * Binds the views of a layout to fields of a BeltaFenFileActivity and routes their clicks to it.
 * The constructor looks up each view by resource id inside the given source view, casts it to the
 * expected widget type and stores it in the activity. Ten of these views also get a
 * SafeClickListener that passes the clicked view to target.onClickView. Those ten are also kept in
 * this object's own fields so that unbind can detach their listeners. Construction must come
 * before unbind. Unbind clears every reference and may run only once per binding; a second call
 * throws.
 */
package com.solroto.clean.tool.qq.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class BeltaFenFileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It becomes null after unbind, and unbind uses that to
   * detect a repeated call.
   */
  public BeltaFenFileActivity activity;

  /**
   * Holds the delete view so unbind can remove its listener. Each View field below plays the same
   * role for one clickable view.
   */
  public View deleteView;

  public View selectTodayView;

  public View selectYestodayView;

  public View selectMonthView;

  public View selectHalfyearView;

  public View consTodayView;

  public View consYestodayView;

  public View consMonthView;

  public View consHalfyearView;

  /**
   * The back view is held only here and no activity field receives it, so it is bound purely for
   * click handling.
   */
  public View ivBack;

  /**
   * Meant to run on the UI thread. The ButterKnife lookup and cast throw at the first required
   * view that is missing or of the wrong type, and any activity fields set before that point stay
   * set.
   */
  @UiThread
  public BeltaFenFileActivity_ViewBinding(BeltaFenFileActivity target, View source) {
    this.activity = target;

    // viewName only labels the field in the exception message if a lookup or cast fails. It is
    // refreshed before each lookup so every error names its own field.
    String viewName = StringDecoder.decode("");

    target.recycleViewToday = Utils.castView(Utils.findRequiredView(source, 2131298049, viewName), 2131298049, viewName, RecyclerView.class);
    viewName = StringDecoder.decode("");

    target.recycleViewYestoday = Utils.castView(Utils.findRequiredView(source, 2131298050, viewName), 2131298050, viewName, RecyclerView.class);
    viewName = StringDecoder.decode("");

    target.recycleViewMonth = Utils.castView(Utils.findRequiredView(source, 2131298048, viewName), 2131298048, viewName, RecyclerView.class);
    viewName = StringDecoder.decode("");

    target.recycleViewHalfyear = Utils.castView(Utils.findRequiredView(source, 2131298047, viewName), 2131298047, viewName, RecyclerView.class);
    viewName = StringDecoder.decode("");

    target.cb_checkall = Utils.castView(Utils.findRequiredView(source, 2131296665, viewName), 2131296665, viewName, TextView.class);
    viewName = StringDecoder.decode("");

    // Kept in a local so the same instance can be cast into the activity field, stored here for
    // unbinding and given a listener.
    View view = Utils.findRequiredView(source, 2131298568, viewName);

    target.tv_delete = Utils.castView(view, 2131298568, viewName, TextView.class);

    this.deleteView = view;

    // Every clickable view shares target.onClickView and passes the clicked view itself, so that
    // one handler must tell the views apart from v.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131298690, viewName);

    target.tvSelectToday = Utils.castView(view, 2131298690, viewName, TextView.class);

    this.selectTodayView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    // The four size labels get no listener, so unbind only has to null their activity fields.
    target.tvSizeToday = Utils.castView(Utils.findRequiredView(source, 2131298704, viewName), 2131298704, viewName, TextView.class);
    viewName = StringDecoder.decode("");

    target.tvSizeYestoday = Utils.castView(Utils.findRequiredView(source, 2131298705, viewName), 2131298705, viewName, TextView.class);
    viewName = StringDecoder.decode("");

    target.tvSizeMonth = Utils.castView(Utils.findRequiredView(source, 2131298702, viewName), 2131298702, viewName, TextView.class);
    viewName = StringDecoder.decode("");

    target.tvSizeHalfyear = Utils.castView(Utils.findRequiredView(source, 2131298701, viewName), 2131298701, viewName, TextView.class);
    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131298692, viewName);

    target.tvSelectYestoday = Utils.castView(view, 2131298692, viewName, TextView.class);

    this.selectYestodayView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131298687, viewName);

    target.tvSelectMonth = Utils.castView(view, 2131298687, viewName, TextView.class);

    this.selectMonthView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131298686, viewName);

    target.tvSelectHalfyear = Utils.castView(view, 2131298686, viewName, TextView.class);

    this.selectHalfyearView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    // The arrow images are display-only like the size labels, with no listener to detach later.
    target.ivArrowToday = Utils.castView(Utils.findRequiredView(source, 2131297066, viewName), 2131297066, viewName, ImageView.class);
    viewName = StringDecoder.decode("");

    target.ivArrowHalfyear = Utils.castView(Utils.findRequiredView(source, 2131297064, viewName), 2131297064, viewName, ImageView.class);
    viewName = StringDecoder.decode("");

    target.ivArrowYestoday = Utils.castView(Utils.findRequiredView(source, 2131297067, viewName), 2131297067, viewName, ImageView.class);
    viewName = StringDecoder.decode("");

    target.ivArrowMonth = Utils.castView(Utils.findRequiredView(source, 2131297065, viewName), 2131297065, viewName, ImageView.class);
    viewName = StringDecoder.decode("");

    // The four ConstraintLayout rows are clickable as well as the select text views, and both
    // kinds reach the same handler.
    view = Utils.findRequiredView(source, 2131296732, viewName);

    target.consToday = Utils.castView(view, 2131296732, viewName, ConstraintLayout.class);

    this.consTodayView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131296737, viewName);

    target.consYestoday = Utils.castView(view, 2131296737, viewName, ConstraintLayout.class);

    this.consYestodayView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131296727, viewName);

    target.consMonth = Utils.castView(view, 2131296727, viewName, ConstraintLayout.class);

    this.consMonthView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    view = Utils.findRequiredView(source, 2131296726, viewName);

    target.consHalfyear = Utils.castView(view, 2131296726, viewName, ConstraintLayout.class);

    this.consHalfyearView = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });

    viewName = StringDecoder.decode("");

    // A plain field binding with no click handling.
    target.layoutNotNet = Utils.castView(Utils.findRequiredView(source, 2131297606, viewName), 2131297606, viewName, LinearLayout.class);
    viewName = StringDecoder.decode("");

    target.scrollView = Utils.castView(Utils.findRequiredView(source, 2131298133, viewName), 2131298133, viewName, ScrollView.class);
    viewName = StringDecoder.decode("");

    // Fetched as a plain View without a cast, since only its listener is needed.
    view = Utils.findRequiredView(source, 2131297068, viewName);

    this.ivBack = view;

    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BeltaFenFileActivity target = this.activity;

    // A second call finds activity already null and throws here, so unbinding happens at most once
    // per binding.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    // Cleared before the remaining steps, so a later call is still rejected even if one of those
    // steps throws.
    this.activity = null;

    // Nulling each bound field drops the activity's references to views from the inflated layout.
    target.recycleViewToday = null;

    target.recycleViewYestoday = null;

    target.recycleViewMonth = null;

    target.recycleViewHalfyear = null;

    target.cb_checkall = null;

    target.tv_delete = null;

    target.tvSelectToday = null;

    target.tvSizeToday = null;

    target.tvSizeYestoday = null;

    target.tvSizeMonth = null;

    target.tvSizeHalfyear = null;

    target.tvSelectYestoday = null;

    target.tvSelectMonth = null;

    target.tvSelectHalfyear = null;

    target.ivArrowToday = null;

    target.ivArrowHalfyear = null;

    target.ivArrowYestoday = null;

    target.ivArrowMonth = null;

    target.consToday = null;

    target.consYestoday = null;

    target.consMonth = null;

    target.consHalfyear = null;

    target.layoutNotNet = null;

    target.scrollView = null;

    // Each anonymous listener captures target, so removing the listener also stops the view from
    // holding the activity. The stored field is then cleared.
    this.deleteView.setOnClickListener(null);

    this.deleteView = null;

    this.selectTodayView.setOnClickListener(null);

    this.selectTodayView = null;

    this.selectYestodayView.setOnClickListener(null);

    this.selectYestodayView = null;

    this.selectMonthView.setOnClickListener(null);

    this.selectMonthView = null;

    this.selectHalfyearView.setOnClickListener(null);

    this.selectHalfyearView = null;

    this.consTodayView.setOnClickListener(null);

    this.consTodayView = null;

    this.consYestodayView.setOnClickListener(null);

    this.consYestodayView = null;

    this.consMonthView.setOnClickListener(null);

    this.consMonthView = null;

    this.consHalfyearView.setOnClickListener(null);

    this.consHalfyearView = null;

    // ivBack has no activity field, so removing its listener and clearing this field is all its
    // cleanup.
    this.ivBack.setOnClickListener(null);

    this.ivBack = null;
  }
}
