/*
 * Binds views of a FileHomeActivity to its fields, wires three click targets, and later undoes
 * both. The constructor looks up each required view by id under the source view. Where the field
 * has a specific widget type it casts the view, and it stores each result on the target. Three
 * further views get a listener that forwards clicks to the activity's onClickView and are kept
 * here for later cleanup. unbind may run once after construction: it clears every field the
 * constructor set and detaches the three listeners.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.widget.CircleProgressView;

import app.util.StringDecoder;

public class FileHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already released.
   */
  public FileHomeActivity activity;

  /**
   * Kept only so unbind can remove the listener set on this view; clickView2 and clickView3 serve
   * the same purpose.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  @UiThread
  public FileHomeActivity_ViewBinding(final FileHomeActivity target, View source) {
    this.activity = target;

    View view;
    String description;
    description = StringDecoder.decode("");
    // findRequiredView throws, using the description in its message, when no view with this id
    // exists under source. A layout missing any of these views therefore fails here rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, 2131296692, description);
    // castView checks the found view against the expected class, so a layout holding a different
    // widget type fails at bind time.
    target.circleProgressView = Utils.castView(view, 2131296692, description, CircleProgressView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298707, description);
    target.tv_spaceinfos = Utils.castView(view, 2131298707, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298648, description);
    target.tv_percent_num = Utils.castView(view, 2131298648, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298596, description);
    target.tvImageSize = Utils.castView(view, 2131298596, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298741, description);
    target.tvVideoSize = Utils.castView(view, 2131298741, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298620, description);
    target.tvMusicSize = Utils.castView(view, 2131298620, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298518, description);
    target.tvApkSize = Utils.castView(view, 2131298518, description, TextView.class);
    view = Utils.findRequiredView(source, 2131298879, StringDecoder.decode(""));
    // Stored as a plain View, so no cast step is needed.
    target.viewImagearea = view;
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297068, description);
    target.iv_back = Utils.castView(view, 2131297068, description, ImageView.class);
    view = Utils.findRequiredView(source, 2131298874, StringDecoder.decode(""));
    clickView1 = view;
    // The anonymous listener captures target, which is why the parameter is final. One handler
    // serves all three views, and it receives the clicked view as v.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298873, StringDecoder.decode(""));
    clickView2 = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298872, StringDecoder.decode(""));
    clickView3 = view;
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
    FileHomeActivity target = this.activity;
    // A second unbind call throws here, before it reaches the click views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    // Cleared before the fields below, so the binding counts as released from this point on.
    this.activity = null;

    target.circleProgressView = null;
    target.tv_spaceinfos = null;
    target.tv_percent_num = null;
    target.tvImageSize = null;
    target.tvVideoSize = null;
    target.tvMusicSize = null;
    target.tvApkSize = null;
    target.viewImagearea = null;
    target.iv_back = null;

    // Each listener is detached before its reference is dropped. Otherwise the view would keep the
    // listener, and through it the captured activity.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
