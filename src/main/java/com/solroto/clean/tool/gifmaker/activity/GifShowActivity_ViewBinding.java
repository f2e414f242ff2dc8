/*
 * Connects GifShowActivity to its layout. The constructor finds each required view in source by
 * id, casts it to the field's type and stores it in the activity. Four clickable views forward
 * their clicks to the activity's onClick through SafeClickListener, and they are also kept here so
 * unbind can detach their listeners. unbind clears every assigned field and listener and may run
 * only once.
 */
package com.solroto.clean.tool.gifmaker.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.R;

import app.util.StringDecoder;

public class GifShowActivity_ViewBinding implements Unbinder {
  public GifShowActivity target;

  /**
   * Kept only so unbind can remove the click listeners; rl_back has no field in the activity and
   * is held here alone.
   */
  public View viewDelete;

  public View viewSelect1;

  public View viewSelect2;

  public View viewBack;

  @UiThread
  public GifShowActivity_ViewBinding(final GifShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not of the given class, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_gabsize, StringDecoder.decode(""));
    target.tvGabsize = Utils.castView(view, R.id.tv_gabsize, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_garbage_size1, StringDecoder.decode(""));
    target.tvGarbageSize1 = Utils.castView(view, R.id.tv_garbage_size1, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_garbage_size2, StringDecoder.decode(""));
    target.tvGarbageSize2 = Utils.castView(view, R.id.tv_garbage_size2, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gb, StringDecoder.decode(""));
    target.tvGb = Utils.castView(view, R.id.tv_gb, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gasize, StringDecoder.decode(""));
    target.relGasize = Utils.castView(view, R.id.rl_gasize, StringDecoder.decode(""), RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_selects, StringDecoder.decode(""));
    target.relSelects = Utils.castView(view, R.id.rl_selects, StringDecoder.decode(""), RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ql, StringDecoder.decode(""));
    target.tv_ql = Utils.castView(view, R.id.tv_ql, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, StringDecoder.decode(""));
    target.tvDelete = Utils.castView(view, R.id.tv_cancel, StringDecoder.decode(""), TextView.class);
    // The tv_cancel view becomes the activity's tvDelete field and is also held here for its
    // listener.
    viewDelete = view;
    // Every click goes through onSafeClick to the activity's single onClick, which switches on the
    // view id.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_size, StringDecoder.decode(""));
    target.tvSelectSize = Utils.castView(view, R.id.tv_select_size, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select1, StringDecoder.decode(""));
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, StringDecoder.decode(""), TextView.class);
    viewSelect1 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, StringDecoder.decode(""));
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, StringDecoder.decode(""), TextView.class);
    viewSelect2 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hua3, StringDecoder.decode(""));
    target.ivHua3 = Utils.castView(view, R.id.iv_hua3, StringDecoder.decode(""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_hua1, StringDecoder.decode(""));
    target.ivHua1 = Utils.castView(view, R.id.iv_hua1, StringDecoder.decode(""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_sming, StringDecoder.decode(""));
    target.lineSming = Utils.castView(view, R.id.line_sming, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scanner_result, StringDecoder.decode(""));
    target.llScannerResult = Utils.castView(view, R.id.ll_scanner_result, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.svgaImageView, StringDecoder.decode(""));
    target.svgaImageView = Utils.castView(view, R.id.svgaImageView, StringDecoder.decode(""), SVGAImageView.class);
    // The back view is looked up only to attach a listener; nothing is assigned in the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, StringDecoder.decode(""));
    viewBack = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GifShowActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the two lists must stay in step;
    // setScanStatus checks ivHua1 for null because of this.
    target.tvGabsize = null;
    target.tvGarbageSize1 = null;
    target.tvGarbageSize2 = null;
    target.tvGb = null;
    target.relGasize = null;
    target.relSelects = null;
    target.tv_ql = null;
    target.tvDelete = null;
    target.tvSelectSize = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.ivHua3 = null;
    target.ivHua1 = null;
    target.lineSming = null;
    target.llScannerResult = null;
    target.svgaImageView = null;

    // Removing the listeners stops clicks on the detached views from reaching the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
