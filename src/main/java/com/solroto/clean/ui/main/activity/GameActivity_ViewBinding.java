/*
 * Binds the views of a GameActivity to its fields and releases them again, with no click listeners
 * involved. The constructor resolves thirteen ids under the source view. Where the field has a
 * concrete widget type (RecyclerView, TextView, LottieAnimationView, ImageView) it casts the view
 * first; otherwise it assigns the plain View. unbind clears the same thirteen fields and may be
 * called only once.
 */
package com.solroto.clean.ui.main.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import app.util.StringDecoder;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  public GameActivity activity;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.activity = target;

    View view;
    String description;
    // findRequiredView throws, using the description in its message, if the id is absent, so every
    // one of these thirteen views must exist in the layout passed as source.
    view = Utils.findRequiredView(source, 2131298857, StringDecoder.decode(""));
    target.mTitleView = view;
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298057, description);
    // castView throws if the found view is not a RecyclerView, which catches a layout mismatch at
    // bind time instead of at first use.
    target.mRecyclerView = Utils.castView(view, 2131298057, description, RecyclerView.class);
    view = Utils.findRequiredView(source, 2131298850, StringDecoder.decode(""));
    target.mContentView = view;
    view = Utils.findRequiredView(source, 2131298853, StringDecoder.decode(""));
    target.mOpenView = view;
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131298644, description);
    target.mOpenTv = Utils.castView(view, 2131298644, description, TextView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296318, description);
    target.mLottieAnimationViewY = Utils.castView(view, 2131296318, description, LottieAnimationView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296316, description);
    target.mLottieAnimationView = Utils.castView(view, 2131296316, description, LottieAnimationView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131296317, description);
    target.mLottieAnimationView3 = Utils.castView(view, 2131296317, description, LottieAnimationView.class);
    view = Utils.findRequiredView(source, 2131298846, StringDecoder.decode(""));
    target.mView3 = view;
    view = Utils.findRequiredView(source, 2131298849, StringDecoder.decode(""));
    target.mViewBgLottie = view;
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297127, description);
    // The three scan background images are bound from the highest id to the lowest. Each lookup is
    // independent, so this order has no effect.
    target.ivScanBg03 = Utils.castView(view, 2131297127, description, ImageView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297126, description);
    target.ivScanBg02 = Utils.castView(view, 2131297126, description, ImageView.class);
    description = StringDecoder.decode("");
    view = Utils.findRequiredView(source, 2131297125, description);
    target.ivScanBg01 = Utils.castView(view, 2131297125, description, ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.activity;
    // Throws on a second call, since the first call set activity to null.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.activity = null;

    // Each field set in the constructor is reset here, so after unbinding the activity holds no
    // references to these views.
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mContentView = null;
    target.mOpenView = null;
    target.mOpenTv = null;
    target.mLottieAnimationViewY = null;
    target.mLottieAnimationView = null;
    target.mLottieAnimationView3 = null;
    target.mView3 = null;
    target.mViewBgLottie = null;
    target.ivScanBg03 = null;
    target.ivScanBg02 = null;
    target.ivScanBg01 = null;
  }
}
