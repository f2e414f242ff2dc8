/*
 * Wires PhoneThinResultActivity's layout into its fields and click handling. The constructor looks
 * up each required view in the source hierarchy by id, casts it to its widget type and stores it
 * on the target. For the video row, the software row and the back view, it also keeps the view and
 * installs a SafeClickListener that forwards clicks to target.onViewClick. unbind must run after
 * construction and only once; it nulls the target's fields and detaches the three listeners.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class PhoneThinResultActivity_ViewBinding implements Unbinder {
  public PhoneThinResultActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same object is also stored as
   * target.mLlVideo.
   */
  public View viewVideo;

  public View viewSoft;

  public View viewBack;

  @UiThread
  public PhoneThinResultActivity_ViewBinding(final PhoneThinResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, so a
    // layout missing any of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.mTxtVideoSize, StringDecoder.decode(""));
    target.mTxtVideoSize = Utils.castView(view, R.id.mTxtVideoSize, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxtSpaceSize, StringDecoder.decode(""));
    target.mTxtSpaceSize = Utils.castView(view, R.id.mTxtSpaceSize, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxtInstallSize, StringDecoder.decode(""));
    target.mTxtInstallSize = Utils.castView(view, R.id.mTxtInstallSize, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxtSoftSize, StringDecoder.decode(""));
    target.mTxtSoftSize = Utils.castView(view, R.id.mTxtSoftSize, StringDecoder.decode(""), TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_file, StringDecoder.decode(""));
    target.mLlVideoFile = Utils.castView(view, R.id.ll_video_file, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_video, StringDecoder.decode(""));
    target.mLlVideo = Utils.castView(view, R.id.ll_video, StringDecoder.decode(""), LinearLayout.class);
    viewVideo = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soft_title, StringDecoder.decode(""));
    target.mLlSoftTitle = Utils.castView(view, R.id.ll_soft_title, StringDecoder.decode(""), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_soft, StringDecoder.decode(""));
    target.mLlSoft = Utils.castView(view, R.id.ll_soft, StringDecoder.decode(""), LinearLayout.class);
    viewSoft = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_name, StringDecoder.decode(""));
    target.mTvTitleName = Utils.castView(view, R.id.tv_title_name, StringDecoder.decode(""), TextView.class);
    // The back view is not stored on the activity; only viewBack holds it, for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, StringDecoder.decode(""));
    viewBack = view;
    // All three clickable views share one handler, so onViewClick has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneThinResultActivity target = this.target;
    // A second unbind call finds target already cleared and throws instead of running the cleanup
    // again.
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    this.target = null;

    target.mTxtVideoSize = null;
    target.mTxtSpaceSize = null;
    target.mTxtInstallSize = null;
    target.mTxtSoftSize = null;
    target.mLlVideoFile = null;
    target.mLlVideo = null;
    target.mLlSoftTitle = null;
    target.mLlSoft = null;
    target.mTvTitleName = null;

    // Clearing listeners drops the anonymous classes that capture target, so the views no longer
    // reach the activity after unbinding.
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewSoft.setOnClickListener(null);
    viewSoft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
