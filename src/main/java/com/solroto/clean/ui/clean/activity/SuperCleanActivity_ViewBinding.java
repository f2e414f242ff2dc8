/*
 * Binds SuperCleanActivity's eight view fields by looking up each required id in the source view
 * and casting the result to the field's type, and nulls them again on unbind. Every id must exist
 * in the source view, because findRequiredView fails on a missing one. Each lookup carries its own
 * decoded description for the error message. unbind works once: it clears target, so a second call
 * throws IllegalStateException.
 */
package com.solroto.clean.ui.clean.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;
import com.solroto.clean.widget.FuturaRoundTextView;

import app.util.StringDecoder;

public class SuperCleanActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null after unbind.
   */
  public SuperCleanActivity target;

  @UiThread
  public SuperCleanActivity_ViewBinding(SuperCleanActivity target, View source) {
    this.target = target;

    String description = StringDecoder.decode("");
    // castView fails if the found view is not an instance of the requested class, so the layout's
    // widget types must match the field types.
    target.tv_back = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_back, description),
        R.id.tv_back, description, TextView.class);
    description = StringDecoder.decode("");
    target.iv_clean_bg01 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_clean_bg01, description),
        R.id.iv_clean_bg01, description, TextView.class);
    description = StringDecoder.decode("");
    target.iv_clean_bg02 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_clean_bg02, description),
        R.id.iv_clean_bg02, description, TextView.class);
    description = StringDecoder.decode("");
    target.iv_clean_bg03 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_clean_bg03, description),
        R.id.iv_clean_bg03, description, TextView.class);
    description = StringDecoder.decode("");
    target.view_lottie_bottom = Utils.castView(
        Utils.findRequiredView(source, R.id.view_lottie_bottom, description),
        R.id.view_lottie_bottom, description, LottieAnimationView.class);
    description = StringDecoder.decode("");
    target.view_lottie_top = Utils.castView(
        Utils.findRequiredView(source, R.id.view_lottie_top, description),
        R.id.view_lottie_top, description, LottieAnimationView.class);
    description = StringDecoder.decode("");
    target.tv_clean_count = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_clean_count, description),
        R.id.tv_clean_count, description, FuturaRoundTextView.class);
    description = StringDecoder.decode("");
    target.tv_clean_unit = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_clean_unit, description),
        R.id.tv_clean_unit, description, FuturaRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperCleanActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    // Clearing each field drops the activity's references to the views it was bound to.
    target.tv_back = null;
    target.iv_clean_bg01 = null;
    target.iv_clean_bg02 = null;
    target.iv_clean_bg03 = null;
    target.view_lottie_bottom = null;
    target.view_lottie_top = null;
    target.tv_clean_count = null;
    target.tv_clean_unit = null;
  }
}
