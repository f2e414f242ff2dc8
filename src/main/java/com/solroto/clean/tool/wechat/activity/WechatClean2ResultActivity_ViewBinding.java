/*
 * Looks up one required view, a CleanedAnimView, in the source layout and stores it on the target
 * activity when constructed. unbind then clears that field and the target reference, so it can run
 * only once per binding.
 */
package com.solroto.clean.tool.wechat.activity;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.ui.main.widget.CleanedAnimView;

import app.util.StringDecoder;

public class WechatClean2ResultActivity_ViewBinding implements Unbinder {
  public WechatClean2ResultActivity target;

  @UiThread
  public WechatClean2ResultActivity_ViewBinding(WechatClean2ResultActivity target, View source) {
    this.target = target;

    String animViewDescription = StringDecoder.decode("");
    // findRequiredView fails if the id is absent from source, and castView checks the view's type,
    // so a layout mismatch shows up here rather than later as a null field.
    target.mCleanAnimView = Utils.castView(Utils.findRequiredView(source, 2131296316, animViewDescription), 2131296316, animViewDescription, CleanedAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatClean2ResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    // Clearing target here is what makes a second unbind call hit the exception above.
    this.target = null;

    target.mCleanAnimView = null;

  }

}
